/*
 * Assigns gson and application on an existing IntegralModel using two providers held since
 * construction. Each provided value goes to a static setter that writes the field directly;
 * IntegralModel_Factory calls those setters after construction too.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralModel_MembersInjector implements MembersInjector<IntegralModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IntegralModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IntegralModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IntegralModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call queries both providers again, Gson before the application.
   */
  @Override
  public void injectMembers(IntegralModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(IntegralModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  /**
   * No check on the argument; a null value is stored as is.
   */
  public static void injectMApplication(IntegralModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
