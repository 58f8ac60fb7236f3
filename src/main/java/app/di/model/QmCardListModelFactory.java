/*
 * Creates QmCardListModel instances for Dagger. Each get passes the repository manager to the
 * constructor and then sets the Gson and Application fields through QmCardListModelInjector,
 * reading each provider afresh on every call.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.QmCardListModel;

import javax.inject.Provider;

public final class QmCardListModelFactory implements dagger.internal.Factory<QmCardListModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public QmCardListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QmCardListModel get() {
    // A separate model is returned on each call. The fields are filled only after construction, so
    // the constructor body does not see them.
    QmCardListModel instance = new QmCardListModel(repositoryManagerProvider.get());
    QmCardListModelInjector.injectGson(instance, gsonProvider.get());
    QmCardListModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static creation method equivalent to the constructor.
   */
  public static QmCardListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new QmCardListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
