/*
 * Sets the gson and application fields of an already built NewsModel. injectMembers() fetches one
 * value per provider and passes it to the static setters. NewsModel_Factory calls the same setters
 * right after construction, gson before application.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsModel_MembersInjector implements MembersInjector<NewsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NewsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NewsModel instance, Gson mGson) {
    // The value is written directly, and a null instance throws NullPointerException at this line.
    instance.gson = mGson;
  }

  public static void injectMApplication(NewsModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
