/*
 * Produces a new SaleApplyModel on every get() call. The repository manager goes into the
 * constructor through newInstance, and the Gson and Application values are then written into
 * fields through SaleApplyModel_MembersInjector's static methods. No instance is kept, so each
 * call asks all three providers for fresh values.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleApplyModel_Factory implements Factory<SaleApplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleApplyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SaleApplyModel get() {
    // The object has to exist before its fields can be written, so construction precedes both
    // injections; providers are read in the order repository manager, Gson, Application.
    SaleApplyModel instance = newInstance(repositoryManagerProvider.get());
    SaleApplyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SaleApplyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SaleApplyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SaleApplyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor call only; gson and application are filled in later by get().
   */
  public static SaleApplyModel newInstance(IRepositoryManager repositoryManager) {
    return new SaleApplyModel(repositoryManager);
  }
}
