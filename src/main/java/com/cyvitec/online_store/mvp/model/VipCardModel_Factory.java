/*
 * Creates VipCardModel objects for Dagger in two steps. It first constructs the model with the
 * IRepositoryManager from its provider, then sets gson and application through
 * VipCardModel_MembersInjector. create only wraps the three providers, and newInstance performs
 * just the constructor step.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VipCardModel_Factory implements Factory<VipCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VipCardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VipCardModel get() {
    // Each get() yields a new VipCardModel; if a later provider's get() throws, the exception
    // propagates and the partly injected model is never returned.
    VipCardModel instance = new VipCardModel(repositoryManagerProvider.get());
    // Gson is written before Application, the same order
    // VipCardModel_MembersInjector.injectMembers uses.
    VipCardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VipCardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VipCardModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VipCardModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Static path for callers that already hold a repository manager and skip field injection.
  public static VipCardModel newInstance(IRepositoryManager repositoryManager) {
    return new VipCardModel(repositoryManager);
  }
}
