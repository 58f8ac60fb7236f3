/*
 * Makes CouponUseModel objects. The constructor receives the repository manager, then
 * CouponUseModel_MembersInjector's static setters assign gson and application. Every get() call
 * goes back to the three providers and returns a separate model.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponUseModel_Factory implements Factory<CouponUseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CouponUseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CouponUseModel get() {
    // Construction happens before the two setters, so the constructor sees null gson and
    // application.
    CouponUseModel instance = new CouponUseModel(repositoryManagerProvider.get());
    CouponUseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CouponUseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CouponUseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CouponUseModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves gson and application null. Only the repository manager is passed in.
   */
  public static CouponUseModel newInstance(IRepositoryManager repositoryManager) {
    return new CouponUseModel(repositoryManager);
  }
}
