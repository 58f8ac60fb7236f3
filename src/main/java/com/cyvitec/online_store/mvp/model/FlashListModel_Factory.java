/*
 * Supplies FlashListModel objects. get() constructs one with a repository manager and then assigns
 * gson and application using FlashListModel_MembersInjector's static setters. create builds this
 * factory from three providers, and newInstance offers construction alone without the later field
 * assignments.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashListModel_Factory implements Factory<FlashListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FlashListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call creates a new model and queries the providers again; the order is constructor, then
   * gson, then application, so the constructor runs before either field is injected.
   */
  @Override
  public FlashListModel get() {
    FlashListModel instance = new FlashListModel(repositoryManagerProvider.get());
    FlashListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FlashListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FlashListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FlashListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Neither gson nor application is assigned here.
   */
  public static FlashListModel newInstance(IRepositoryManager repositoryManager) {
    return new FlashListModel(repositoryManager);
  }
}
