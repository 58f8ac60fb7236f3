/*
 * Creates a fully injected SaleCancelModel each time get() is called. newInstance hands the
 * repository manager to the constructor, and SaleCancelModel_MembersInjector's static methods then
 * set the Gson and Application fields. Because the factory caches nothing, each get() builds a
 * separate model and reads every provider again.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleCancelModel_Factory implements Factory<SaleCancelModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleCancelModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SaleCancelModel get() {
    // Field writes need a constructed object, so newInstance runs before both injections;
    // providers are queried in the order repository manager, Gson, Application.
    SaleCancelModel instance = newInstance(repositoryManagerProvider.get());
    SaleCancelModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SaleCancelModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SaleCancelModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SaleCancelModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only invokes the constructor; the gson and application fields are assigned by get()
   * afterwards.
   */
  public static SaleCancelModel newInstance(IRepositoryManager repositoryManager) {
    return new SaleCancelModel(repositoryManager);
  }
}
