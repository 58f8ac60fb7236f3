/*
 * Creates ShopCartModel objects for Dagger. get() passes the IRepositoryManager from its provider
 * to the constructor, then uses ShopCartModelMembersInjector to set the gson and application
 * fields. Construction must precede injection because the injector writes onto the new object.
 * Every get() call returns a fresh model and queries each provider again.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.ShopCartModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopCartModelFactory implements Factory<ShopCartModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public ShopCartModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShopCartModel get() {
    ShopCartModel instance = new ShopCartModel(repositoryManagerProvider.get());
    ShopCartModelMembersInjector.injectGson(instance, gsonProvider.get());
    ShopCartModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Equal to calling the constructor; the providers stay unread until get() runs.
   */
  public static ShopCartModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShopCartModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
