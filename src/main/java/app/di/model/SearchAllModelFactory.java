/*
 * Produces SearchAllModel objects for Dagger. The IRepositoryManager from its provider goes into
 * the constructor, and SearchAllModelMembersInjector then sets the gson and application fields
 * from their providers. Injection follows construction because it needs the instance. Every get()
 * call creates a new model, with no caching, and reads each provider anew.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SearchAllModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAllModelFactory implements Factory<SearchAllModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SearchAllModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchAllModel get() {
    SearchAllModel instance = new SearchAllModel(repositoryManagerProvider.get());
    SearchAllModelMembersInjector.injectGson(instance, gsonProvider.get());
    SearchAllModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor; none of the providers is called here.
   */
  public static SearchAllModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchAllModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
