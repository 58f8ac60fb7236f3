/*
 * Builds DiscoveryCollectorModel instances for Dagger. get() passes a repository manager to the
 * constructor, then sets the gson and application fields through the static setters of
 * DiscoveryCollectorModel_MembersInjector. The three providers are held from construction and
 * queried on every get(), and each call creates a separate model.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryCollectorModel_Factory implements Factory<DiscoveryCollectorModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DiscoveryCollectorModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Field injection happens after the constructor returns, so the constructor cannot rely on gson
   * or application having been set here.
   */
  @Override
  public DiscoveryCollectorModel get() {
    DiscoveryCollectorModel instance = new DiscoveryCollectorModel(repositoryManagerProvider.get());
    DiscoveryCollectorModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DiscoveryCollectorModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DiscoveryCollectorModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DiscoveryCollectorModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor; gson and application are not set here and must be injected
   * separately.
   */
  public static DiscoveryCollectorModel newInstance(IRepositoryManager repositoryManager) {
    return new DiscoveryCollectorModel(repositoryManager);
  }
}
