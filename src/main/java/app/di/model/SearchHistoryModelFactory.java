/*
 * Makes SearchHistoryModel instances for Dagger. get() first builds the model from the
 * IRepositoryManager its provider returns, then lets SearchHistoryModelMembersInjector place the
 * Gson and the Application on the new object's fields. That order is needed because the injector
 * writes onto an existing instance. Each get() call gives a separate model and reads all three
 * providers again.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SearchHistoryModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryModelFactory implements Factory<SearchHistoryModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SearchHistoryModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchHistoryModel get() {
    SearchHistoryModel instance = new SearchHistoryModel(repositoryManagerProvider.get());
    SearchHistoryModelMembersInjector.injectGson(instance, gsonProvider.get());
    SearchHistoryModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Keeps the three providers for later use by get(), without reading them.
   */
  public static SearchHistoryModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchHistoryModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
