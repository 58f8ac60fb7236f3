/*
 * Completes a VipCardModel by writing its gson and application fields. The constructor stores two
 * providers, and injectMembers asks each for a value and passes it to the matching static setter.
 * VipCardModel_Factory uses those same setters after construction.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VipCardModel_MembersInjector implements MembersInjector<VipCardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VipCardModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VipCardModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VipCardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Overwrites whatever the fields held, so calling it on an already injected model replaces both
  // references.
  @Override
  public void injectMembers(VipCardModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(VipCardModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  // Direct field write, so application must be accessible from this package.
  public static void injectMApplication(VipCardModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
