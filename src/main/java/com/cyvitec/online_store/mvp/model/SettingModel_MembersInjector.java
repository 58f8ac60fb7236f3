/*
 * Sets the Gson and Application fields of an already constructed SettingModel. injectMembers
 * fetches one value from each provider per call and assigns gson before application. The static
 * inject methods perform the same writes with caller-supplied values, and SettingModel_Factory
 * uses them right after construction.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingModel_MembersInjector implements MembersInjector<SettingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SettingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SettingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SettingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SettingModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SettingModel instance, Gson mGson) {
    // A direct field write, so gson must stay visible from this package.
    instance.gson = mGson;
  }

  /**
   * A plain assignment without a null check: any value passed, including null, overwrites the
   * field.
   */
  public static void injectMApplication(SettingModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
