/*
 * Sets the gson and application fields on a DiscoveryCollectorModel that already exists. The
 * static setters write the fields directly, and DiscoveryCollectorModel_Factory calls them right
 * after running the constructor, so the same assignments happen whichever path builds the model.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryCollectorModel_MembersInjector implements MembersInjector<DiscoveryCollectorModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DiscoveryCollectorModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DiscoveryCollectorModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DiscoveryCollectorModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call takes one value from each provider, Gson first and then the application.
   */
  @Override
  public void injectMembers(DiscoveryCollectorModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field with no check on the argument, so a null value is stored as is.
   */
  public static void injectMGson(DiscoveryCollectorModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  public static void injectMApplication(DiscoveryCollectorModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
