/*
 * Creates MyCouponModel objects for Dagger. get() passes the repository manager from its provider
 * to the constructor, then assigns the Gson and Application fields through
 * MyCouponModel_MembersInjector. create() bundles the providers into a factory, and newInstance()
 * only runs the constructor, with no field injection.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCouponModel_Factory implements Factory<MyCouponModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCouponModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyCouponModel get() {
    // The constructor runs before both field writes, so gson and application are not yet set while
    // it executes.
    MyCouponModel instance = new MyCouponModel(repositoryManagerProvider.get());
    MyCouponModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyCouponModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Every call returns a new model. Any shared Gson or Application comes only from how the
    // providers are scoped.
    return instance;
  }

  public static MyCouponModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCouponModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyCouponModel newInstance(IRepositoryManager repositoryManager) {
    return new MyCouponModel(repositoryManager);
  }
}
