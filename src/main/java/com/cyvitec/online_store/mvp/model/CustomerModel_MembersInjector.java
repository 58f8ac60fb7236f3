/*
 * Fills the gson and application fields of a CustomerModel that already exists, taking the values
 * from two providers held since construction. injectMembers asks each provider for a value and
 * passes it to the matching static setter, which writes the field directly, so both fields must
 * stay accessible from this package.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerModel_MembersInjector implements MembersInjector<CustomerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CustomerModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CustomerModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CustomerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before the application, and the providers are queried again on every call, so the
   * values are whatever they return at that moment.
   */
  @Override
  public void injectMembers(CustomerModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CustomerModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  public static void injectMApplication(CustomerModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
