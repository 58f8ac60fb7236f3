/*
 * Fills gson and application on an existing HomeCommodityModel. injectMembers obtains one value
 * from each of its two providers and passes it to a static setter; HomeCommodityModel_Factory uses
 * the same setters just after construction, so the fields are assigned identically on both paths.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCommodityModel_MembersInjector implements MembersInjector<HomeCommodityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeCommodityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeCommodityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeCommodityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The providers are queried again on every call, Gson before the application.
   */
  @Override
  public void injectMembers(HomeCommodityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HomeCommodityModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  /**
   * Writes the argument straight into the field, null included.
   */
  public static void injectMApplication(HomeCommodityModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
