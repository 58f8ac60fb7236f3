/*
 * Builds a fully injected ShopCartModel on each get() call. newInstance gives the repository
 * manager to the constructor, then ShopCartModel_MembersInjector's static methods write the Gson
 * and Application values into its fields. The factory keeps no instance, so every get() constructs
 * a new model and queries all three providers again.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopCartModel_Factory implements Factory<ShopCartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShopCartModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShopCartModel get() {
    // The two field writes need an existing object, so construction must come first; providers are
    // queried in the order repository manager, Gson, Application.
    ShopCartModel instance = newInstance(repositoryManagerProvider.get());
    ShopCartModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShopCartModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShopCartModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShopCartModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor; gson and application are set afterwards by get().
   */
  public static ShopCartModel newInstance(IRepositoryManager repositoryManager) {
    return new ShopCartModel(repositoryManager);
  }
}
