/*
 * Builds CommodityModel objects. The repository manager goes to the constructor, then gson and
 * application are set through CommodityModel_MembersInjector's static methods. A new model comes
 * back from every get() call, after asking each provider again.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommodityModel_Factory implements Factory<CommodityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommodityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommodityModel get() {
    // The model exists before its fields are set, so gson and application read in the constructor
    // are null.
    CommodityModel instance = new CommodityModel(repositoryManagerProvider.get());
    CommodityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommodityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommodityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommodityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only. The returned model keeps null gson and application unless the caller sets
   * them.
   */
  public static CommodityModel newInstance(IRepositoryManager repositoryManager) {
    return new CommodityModel(repositoryManager);
  }
}
