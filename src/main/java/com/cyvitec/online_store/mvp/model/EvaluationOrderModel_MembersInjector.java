/*
 * Fills the gson and application fields of an existing EvaluationOrderModel from two providers
 * held since construction. The static setters are shared with EvaluationOrderModel_Factory, which
 * calls them straight after running the constructor, so both creation paths assign the fields the
 * same way.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationOrderModel_MembersInjector implements MembersInjector<EvaluationOrderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EvaluationOrderModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EvaluationOrderModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EvaluationOrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * One get() per provider on each call; Gson is assigned before the application.
   */
  @Override
  public void injectMembers(EvaluationOrderModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EvaluationOrderModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  /**
   * Stores the argument as given, null included.
   */
  public static void injectMApplication(EvaluationOrderModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
