/*
 * Creates OrderAllModel objects for Dagger. get() calls the constructor with the repository
 * manager from its provider, then assigns the Gson and Application fields through
 * OrderAllModel_MembersInjector. create() wires the providers into a factory, and newInstance()
 * performs the constructor step only.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAllModel_Factory implements Factory<OrderAllModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderAllModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderAllModel get() {
    // Both field writes below need this finished object, so the constructor runs without gson or
    // application being set.
    OrderAllModel instance = new OrderAllModel(repositoryManagerProvider.get());
    OrderAllModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderAllModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // A fresh model is built on every call. Whether injected values are shared depends on the
    // providers' scoping.
    return instance;
  }

  public static OrderAllModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderAllModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrderAllModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderAllModel(repositoryManager);
  }
}
