/*
 * Sets the gson and application fields of a ShopOrderListModel. Values come either from held
 * providers in injectMembers or from arguments to the static injectMGson and injectMApplication.
 * ShopOrderListModel_Factory calls those static methods right after construction. Each one writes
 * one field directly and stores null as is.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopOrderListModel_MembersInjector implements MembersInjector<ShopOrderListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShopOrderListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShopOrderListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShopOrderListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Covers a model built outside the factory; it pulls one value from each provider per call, so
  // injecting twice replaces both fields.
  @Override
  public void injectMembers(ShopOrderListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShopOrderListModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  public static void injectMApplication(ShopOrderListModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
