/*
 * Writes the Gson and Application fields of an already constructed SaleAllModel. injectMembers
 * fetches one value from each provider per call and assigns gson before application. The static
 * inject methods do the same writes with values the caller supplies, which is how
 * SaleAllModel_Factory uses them.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleAllModel_MembersInjector implements MembersInjector<SaleAllModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleAllModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SaleAllModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SaleAllModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SaleAllModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SaleAllModel instance, Gson mGson) {
    // A direct field write, so gson must stay visible from this package.
    instance.gson = mGson;
  }

  /**
   * A plain assignment with no null check, so whatever the caller passes, null included, replaces
   * the current value.
   */
  public static void injectMApplication(SaleAllModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
