/*
 * Provides FlashListModel objects to Dagger. Unlike most factories in this package, it injects
 * fields through FlashListModel_MembersInjector from the model package, calling injectMGson and
 * injectMApplication after constructing the model with the repository manager.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.FlashListModel;
import com.cyvitec.online_store.mvp.model.FlashListModel_MembersInjector;

import javax.inject.Provider;

public final class FlashListModelFactory implements dagger.internal.Factory<FlashListModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public FlashListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlashListModel get() {
    // Each call builds a new model. The Gson and Application values are injected only after the
    // constructor returns, so the constructor cannot depend on them.
    FlashListModel instance = new FlashListModel(repositoryManagerProvider.get());
    FlashListModel_MembersInjector.injectMGson(instance, gsonProvider.get());
    FlashListModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static method that has the same effect as the constructor.
   */
  public static FlashListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FlashListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
