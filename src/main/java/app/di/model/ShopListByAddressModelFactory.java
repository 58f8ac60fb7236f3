/*
 * Builds ShopListByAddressModel instances for Dagger. The repository manager provider supplies the
 * constructor argument, then ShopListByAddressModelMembersInjector writes the Gson and the
 * Application from the other two providers onto the new object. Injection comes second because it
 * needs an existing instance. Each get() call creates a separate model, keeps no reference to it,
 * and reads all three providers again.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.ShopListByAddressModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopListByAddressModelFactory implements Factory<ShopListByAddressModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public ShopListByAddressModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShopListByAddressModel get() {
    ShopListByAddressModel instance = new ShopListByAddressModel(repositoryManagerProvider.get());
    ShopListByAddressModelMembersInjector.injectGson(instance, gsonProvider.get());
    ShopListByAddressModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut that only stores the providers; none of them is called until get().
   */
  public static ShopListByAddressModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShopListByAddressModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
