/*
 * Creates MenuForDetailsModel objects for Dagger. get() calls the constructor with the repository
 * manager from its provider, then sets the Gson and Application fields through
 * MenuForDetailsModel_MembersInjector. Each dependency comes from its own provider on each call.
 * create() wraps the providers in a factory, and newInstance() skips the field step.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuForDetailsModel_Factory implements Factory<MenuForDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MenuForDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MenuForDetailsModel get() {
    // Fields can only be written once the object exists, so the constructor runs before gson or
    // application is set and cannot use them.
    MenuForDetailsModel instance = new MenuForDetailsModel(repositoryManagerProvider.get());
    MenuForDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MenuForDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MenuForDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MenuForDetailsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from the given repository manager only. gson and application are not assigned
   * here.
   */
  public static MenuForDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new MenuForDetailsModel(repositoryManager);
  }
}
