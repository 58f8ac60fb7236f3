/*
 * Fills the gson and application fields of an existing CommodityModel. injectMembers asks both
 * providers on each call. The static setters let the factory fill the same fields after
 * construction.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommodityModel_MembersInjector implements MembersInjector<CommodityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommodityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommodityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommodityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommodityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write, so gson in CommodityModel has to stay non-private.
   */
  public static void injectMGson(CommodityModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  public static void injectMApplication(CommodityModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
