/*
 * Fills in the Gson and Application fields of a SaleCancelModel after it has been constructed.
 * injectMembers reads one value from each provider per call and assigns gson before application.
 * The static inject methods do the same with caller-supplied values, and SaleCancelModel_Factory
 * uses them right after construction.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleCancelModel_MembersInjector implements MembersInjector<SaleCancelModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleCancelModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SaleCancelModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SaleCancelModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SaleCancelModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SaleCancelModel instance, Gson mGson) {
    // A direct field write, so gson must stay visible from this package.
    instance.gson = mGson;
  }

  /**
   * A direct assignment with no null check, so any value passed, including null, replaces the
   * previous one.
   */
  public static void injectMApplication(SaleCancelModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
