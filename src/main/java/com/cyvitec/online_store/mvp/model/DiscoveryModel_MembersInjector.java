/*
 * Injects gson and application into a DiscoveryModel that already exists. injectMembers pulls one
 * value from each provider and passes it to a static setter; DiscoveryModel_Factory calls the same
 * setters directly right after construction.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryModel_MembersInjector implements MembersInjector<DiscoveryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DiscoveryModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DiscoveryModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DiscoveryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DiscoveryModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly without checking the argument, which requires the field to stay
   * accessible from this package.
   */
  public static void injectMGson(DiscoveryModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  public static void injectMApplication(DiscoveryModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
