/*
 * Builds ShopOrderListModel instances for Dagger. get() constructs the model with an
 * IRepositoryManager, then hands it to ShopOrderListModel_MembersInjector to fill gson and
 * application. Construction has to come first because the field writes need an object to write to.
 * newInstance skips the second step, so both fields stay as the constructor leaves them.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopOrderListModel_Factory implements Factory<ShopOrderListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShopOrderListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShopOrderListModel get() {
    // Each call draws a new value from all three providers and builds a separate model; the
    // factory itself caches nothing.
    ShopOrderListModel instance = new ShopOrderListModel(repositoryManagerProvider.get());
    ShopOrderListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShopOrderListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Static creator for Dagger components; it only stores the providers and calls none of them, so
  // no model is built until get().
  public static ShopOrderListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShopOrderListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShopOrderListModel newInstance(IRepositoryManager repositoryManager) {
    return new ShopOrderListModel(repositoryManager);
  }
}
