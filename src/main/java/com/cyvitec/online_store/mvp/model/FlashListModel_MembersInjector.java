/*
 * Sets gson and application on a FlashListModel that already exists, taking the values from two
 * providers. The static setters write the fields directly and are reused by FlashListModel_Factory
 * right after construction.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlashListModel_MembersInjector implements MembersInjector<FlashListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FlashListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FlashListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FlashListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Asks each provider once per call, Gson first; the values are whatever the providers return at
   * that moment.
   */
  @Override
  public void injectMembers(FlashListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * No check on the argument; a null value is stored as is.
   */
  public static void injectMGson(FlashListModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  public static void injectMApplication(FlashListModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
