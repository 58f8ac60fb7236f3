/*
 * Creates MoreShopModel instances for Dagger. Each get passes the repository manager to the
 * constructor and then sets the Gson and Application fields through MoreShopModelInjector, reading
 * each provider once.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.MoreShopModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreShopModelFactory implements Factory<MoreShopModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public MoreShopModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MoreShopModel get() {
    // A fresh model is returned on every call. Field assignment follows construction, so the
    // constructor cannot use gson or application from here.
    MoreShopModel instance = new MoreShopModel(repositoryManagerProvider.get());
    MoreShopModelInjector.injectGson(instance, gsonProvider.get());
    MoreShopModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static creation method equivalent to the constructor.
   */
  public static MoreShopModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MoreShopModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
