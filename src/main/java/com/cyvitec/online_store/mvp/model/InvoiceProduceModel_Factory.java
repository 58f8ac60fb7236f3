/*
 * Creates InvoiceProduceModel objects for Dagger. get() first builds the model with the repository
 * manager, then sets its Gson and Application fields through InvoiceProduceModel_MembersInjector.
 * Each dependency is read from its own provider on every call. create() packs the providers into a
 * factory, and newInstance() performs only the construction.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceProduceModel_Factory implements Factory<InvoiceProduceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvoiceProduceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call builds a new model. Whether the injected Gson or Application instances are shared
   * across calls depends only on how the providers are scoped.
   */
  @Override
  public InvoiceProduceModel get() {
    // The model is constructed before either field is written, so anything the constructor does
    // cannot see gson or application yet.
    InvoiceProduceModel instance = new InvoiceProduceModel(repositoryManagerProvider.get());
    InvoiceProduceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InvoiceProduceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InvoiceProduceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InvoiceProduceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InvoiceProduceModel newInstance(IRepositoryManager repositoryManager) {
    return new InvoiceProduceModel(repositoryManager);
  }
}
