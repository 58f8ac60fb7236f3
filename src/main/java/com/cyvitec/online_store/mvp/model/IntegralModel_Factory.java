/*
 * Produces IntegralModel objects. get() gives the constructor a repository manager and then sets
 * gson and application through IntegralModel_MembersInjector's static setters. The three providers
 * are held for this factory's lifetime and queried on every get(), so each call returns a separate
 * model, while newInstance runs only the constructor.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralModel_Factory implements Factory<IntegralModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IntegralModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Injection comes after construction, so the IntegralModel constructor cannot depend on gson or
   * application.
   */
  @Override
  public IntegralModel get() {
    IntegralModel instance = new IntegralModel(repositoryManagerProvider.get());
    IntegralModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IntegralModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IntegralModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IntegralModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Callers must assign gson and application themselves if they need them.
   */
  public static IntegralModel newInstance(IRepositoryManager repositoryManager) {
    return new IntegralModel(repositoryManager);
  }
}
