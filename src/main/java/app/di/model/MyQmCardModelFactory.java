/*
 * Builds MyQmCardModel instances for Dagger. Each get constructs the model from the repository
 * manager provider, then passes the Gson and Application values to MyQmCardModelMembersInjector so
 * they are set as fields.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.MyQmCardModel;

import javax.inject.Provider;

public final class MyQmCardModelFactory implements dagger.internal.Factory<MyQmCardModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public MyQmCardModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyQmCardModel get() {
    // A new model is created on every call. Because injection follows construction, the
    // constructor cannot rely on the Gson or Application supplied by this factory.
    MyQmCardModel instance = new MyQmCardModel(repositoryManagerProvider.get());
    MyQmCardModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyQmCardModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static creation method that is equivalent to calling the constructor.
   */
  public static MyQmCardModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyQmCardModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
