/*
 * Creates AddressToManageModel objects in two steps. The repository manager goes in through the
 * constructor, then gson and application are written by AddressToManageModel_MembersInjector's
 * static setters. Each get() call asks all three providers again and returns a separate model.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressToManageModel_Factory implements Factory<AddressToManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddressToManageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddressToManageModel get() {
    // Construction comes before field injection, so gson and application are still null while the
    // AddressToManageModel constructor runs.
    AddressToManageModel instance = new AddressToManageModel(repositoryManagerProvider.get());
    AddressToManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddressToManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddressToManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddressToManageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Gives only constructor injection. The gson and application fields stay null until a caller
   * sets them, for example with the injector's static setters.
   */
  public static AddressToManageModel newInstance(IRepositoryManager repositoryManager) {
    return new AddressToManageModel(repositoryManager);
  }
}
