/*
 * Sets the Gson and Application fields on a SaleRefundModel that has already been built.
 * injectMembers fetches one value per provider on each call and writes gson before application.
 * The static inject methods carry out the same writes with values handed in, which is how
 * SaleRefundModel_Factory applies them.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleRefundModel_MembersInjector implements MembersInjector<SaleRefundModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleRefundModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SaleRefundModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SaleRefundModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SaleRefundModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SaleRefundModel instance, Gson mGson) {
    // A direct field write, so gson must stay visible from this package.
    instance.gson = mGson;
  }

  /**
   * Plain assignment without any null check: whatever is passed, null included, replaces the
   * stored value.
   */
  public static void injectMApplication(SaleRefundModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
