/*
 * Produces SelectShopAndAddressModel objects for Dagger. It holds providers for the repository
 * manager, Gson and Application. On each get it constructs the model with the repository manager
 * and then injects the other two values as fields through SelectShopAndAddressModelInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SelectShopAndAddressModel;

import javax.inject.Provider;

public final class SelectShopAndAddressModelFactory implements dagger.internal.Factory<SelectShopAndAddressModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SelectShopAndAddressModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectShopAndAddressModel get() {
    // A separate model is returned on every call. Field injection follows construction, so gson
    // and application are not set by this factory while the constructor runs.
    SelectShopAndAddressModel instance = new SelectShopAndAddressModel(repositoryManagerProvider.get());
    SelectShopAndAddressModelInjector.injectGson(instance, gsonProvider.get());
    SelectShopAndAddressModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static method with the same effect as the constructor.
   */
  public static SelectShopAndAddressModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SelectShopAndAddressModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
