/*
 * Fills the gson and application fields of a ShopCartModel that already exists, for Dagger. Each
 * injectMembers call draws one value from each stored Provider. The static inject methods each set
 * a single field and can be called without an injector instance.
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
public final class ShopCartModel_MembersInjector implements MembersInjector<ShopCartModel> {
  // Providers are kept rather than values, so every injectMembers call asks for a fresh get();
  // whether that yields a shared or a new object depends on the provider's binding.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShopCartModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShopCartModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShopCartModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShopCartModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes the field directly, so gson must be visible to this package; a null argument is stored
  // as is.
  public static void injectMGson(ShopCartModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  public static void injectMApplication(ShopCartModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
