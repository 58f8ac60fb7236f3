/*
 * Produces DiscoveryModel objects. get() builds one from the repository manager provider, then
 * fills gson and application through DiscoveryModel_MembersInjector's static setters, in that
 * order. create builds this factory from three providers for callers that hold them, while
 * newInstance skips the provider lookups and the field steps entirely.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryModel_Factory implements Factory<DiscoveryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DiscoveryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call creates a new object and queries all three providers; the constructor runs before
   * either field is set.
   */
  @Override
  public DiscoveryModel get() {
    DiscoveryModel instance = new DiscoveryModel(repositoryManagerProvider.get());
    DiscoveryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DiscoveryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DiscoveryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DiscoveryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The result has neither gson nor application assigned by this method.
   */
  public static DiscoveryModel newInstance(IRepositoryManager repositoryManager) {
    return new DiscoveryModel(repositoryManager);
  }
}
