/*
 * Assigns the Gson and Application fields of a SaleApplyModel that already exists. injectMembers
 * takes one value from each provider per call and writes gson first, then application. The static
 * inject methods perform the same writes with values passed in, and SaleApplyModel_Factory calls
 * them directly after construction.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleApplyModel_MembersInjector implements MembersInjector<SaleApplyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleApplyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SaleApplyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SaleApplyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SaleApplyModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SaleApplyModel instance, Gson mGson) {
    // A direct field write, so gson must stay visible from this package.
    instance.gson = mGson;
  }

  /**
   * Plain field assignment without a null check: any value passed, null included, overwrites what
   * the field held.
   */
  public static void injectMApplication(SaleApplyModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
