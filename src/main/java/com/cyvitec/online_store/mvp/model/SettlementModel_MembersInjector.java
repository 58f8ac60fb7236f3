/*
 * Writes the Gson and Application fields of a SettlementModel that already exists. injectMembers
 * takes one value from each provider per call and writes gson first, then application. The static
 * inject methods make the same writes with values handed in, which is how SettlementModel_Factory
 * applies them after construction.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettlementModel_MembersInjector implements MembersInjector<SettlementModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SettlementModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SettlementModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SettlementModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SettlementModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SettlementModel instance, Gson mGson) {
    // A direct field write, so gson must stay visible from this package.
    instance.gson = mGson;
  }

  /**
   * Plain assignment with no null check, so any passed value, null included, replaces the stored
   * one.
   */
  public static void injectMApplication(SettlementModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
