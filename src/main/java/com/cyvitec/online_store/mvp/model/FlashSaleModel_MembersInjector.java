/*
 * Assigns gson and application on an existing FlashSaleModel from two providers held since
 * construction. injectMembers hands each provided value to a static setter; FlashSaleModel_Factory
 * calls those setters too, so both creation paths assign the same fields.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlashSaleModel_MembersInjector implements MembersInjector<FlashSaleModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FlashSaleModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FlashSaleModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FlashSaleModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call gets one value per provider, Gson first and then the application.
   */
  @Override
  public void injectMembers(FlashSaleModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FlashSaleModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  /**
   * Direct field write with no check on the argument.
   */
  public static void injectMApplication(FlashSaleModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
