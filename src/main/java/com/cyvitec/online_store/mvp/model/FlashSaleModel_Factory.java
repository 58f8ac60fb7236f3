/*
 * Produces FlashSaleModel objects. The constructor gets the repository manager, and
 * FlashSaleModel_MembersInjector's static setters then assign gson and application. The three
 * providers are kept for the factory's lifetime, and each get() queries all of them and builds a
 * separate model, while newInstance runs only the constructor.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashSaleModel_Factory implements Factory<FlashSaleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FlashSaleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Injection follows construction, so the FlashSaleModel constructor cannot depend on the values
   * injected here.
   */
  @Override
  public FlashSaleModel get() {
    FlashSaleModel instance = new FlashSaleModel(repositoryManagerProvider.get());
    FlashSaleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FlashSaleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FlashSaleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FlashSaleModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Callers must set gson and application themselves if they need them.
   */
  public static FlashSaleModel newInstance(IRepositoryManager repositoryManager) {
    return new FlashSaleModel(repositoryManager);
  }
}
