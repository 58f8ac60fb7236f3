/*
 * Creates InvoiceInfoModel objects for Dagger. get() calls the constructor with the repository
 * manager from its provider, then sets the Gson and Application fields through the static methods
 * of InvoiceInfoModel_MembersInjector, taking each value from its own provider. create() wires the
 * three providers into a factory, and newInstance() runs the constructor step only.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceInfoModel_Factory implements Factory<InvoiceInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvoiceInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InvoiceInfoModel get() {
    InvoiceInfoModel instance = new InvoiceInfoModel(repositoryManagerProvider.get());
    // The fields are written after the constructor returns, so code inside the constructor cannot
    // rely on gson or application being set yet.
    InvoiceInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InvoiceInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InvoiceInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InvoiceInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field is written here, so gson and application are not given values by this path.
   */
  public static InvoiceInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new InvoiceInfoModel(repositoryManager);
  }
}
