/*
 * Writes the Gson and Application fields into a SearchShopModel that already exists. injectMembers
 * takes one value from each provider per call and assigns gson first, then application. The static
 * inject methods make the same writes with values the caller supplies, and SearchShopModel_Factory
 * calls them directly after construction.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchShopModel_MembersInjector implements MembersInjector<SearchShopModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchShopModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchShopModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SearchShopModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SearchShopModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SearchShopModel instance, Gson mGson) {
    // A direct field write, so gson must stay visible from this package.
    instance.gson = mGson;
  }

  /**
   * A plain assignment with no null check, so any passed value, null included, overwrites the
   * field.
   */
  public static void injectMApplication(SearchShopModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
