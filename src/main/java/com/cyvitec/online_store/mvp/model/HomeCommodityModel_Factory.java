/*
 * Builds HomeCommodityModel objects. get() passes a repository manager to the constructor, then
 * sets gson and application through HomeCommodityModel_MembersInjector's static setters. create
 * builds this factory from three providers that it keeps and queries on every get(), so each call
 * returns a separate model, while newInstance performs only the construction step.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCommodityModel_Factory implements Factory<HomeCommodityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeCommodityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The constructor runs first, then gson, then application, so the constructor cannot use either
   * injected value.
   */
  @Override
  public HomeCommodityModel get() {
    HomeCommodityModel instance = new HomeCommodityModel(repositoryManagerProvider.get());
    HomeCommodityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeCommodityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeCommodityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeCommodityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves gson and application unassigned by this method.
   */
  public static HomeCommodityModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeCommodityModel(repositoryManager);
  }
}
