/*
 * Assigns the Gson and Application fields of a SettingAboutModel once it has been constructed.
 * injectMembers reads one value from each provider per call and writes gson before application.
 * The static inject methods do the same with values passed in by the caller, which is how
 * SettingAboutModel_Factory sets the fields after construction.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingAboutModel_MembersInjector implements MembersInjector<SettingAboutModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SettingAboutModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SettingAboutModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SettingAboutModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SettingAboutModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SettingAboutModel instance, Gson mGson) {
    // A direct field write, so gson must stay visible from this package.
    instance.gson = mGson;
  }

  /**
   * Direct assignment with no null check, so whatever is passed, null included, replaces the
   * previous value.
   */
  public static void injectMApplication(SettingAboutModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
