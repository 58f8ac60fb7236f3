/*
 * Creates OrderDAcceptModel objects for Dagger. get() first constructs the model with the
 * repository manager, then writes the Gson and Application fields through
 * OrderDAcceptModel_MembersInjector, taking each value from its own provider. create() packs the
 * three providers into a factory, and newInstance() performs only the construction, with no field
 * injection.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDAcceptModel_Factory implements Factory<OrderDAcceptModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderDAcceptModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderDAcceptModel get() {
    // The constructor finishes before any field is set, so it cannot rely on gson or application.
    OrderDAcceptModel instance = new OrderDAcceptModel(repositoryManagerProvider.get());
    OrderDAcceptModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderDAcceptModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderDAcceptModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderDAcceptModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here. gson and application are not assigned, unlike in get().
   */
  public static OrderDAcceptModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderDAcceptModel(repositoryManager);
  }
}
