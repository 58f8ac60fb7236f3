/*
 * Returns a new, fully injected SaleRefundModel from each get() call. newInstance gives the
 * repository manager to the constructor, after which SaleRefundModel_MembersInjector's static
 * methods write the Gson and Application fields. Since no instance is retained, every call
 * constructs another model and reads all three providers once more.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleRefundModel_Factory implements Factory<SaleRefundModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleRefundModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SaleRefundModel get() {
    // Construction precedes the injections because the field writes need an existing object; the
    // providers are read in the order repository manager, Gson, Application.
    SaleRefundModel instance = newInstance(repositoryManagerProvider.get());
    SaleRefundModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SaleRefundModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SaleRefundModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SaleRefundModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Just the constructor call; gson and application are assigned afterwards by get().
   */
  public static SaleRefundModel newInstance(IRepositoryManager repositoryManager) {
    return new SaleRefundModel(repositoryManager);
  }
}
