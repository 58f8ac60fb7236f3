/*
 * Writes the Gson and the Application directly onto a ShopListByAddressModel's fields;
 * ShopListByAddressModelFactory calls both after construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.ShopListByAddressModel;

import dagger.MembersInjector;

public final class ShopListByAddressModelMembersInjector {
  public static void injectGson(ShopListByAddressModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ShopListByAddressModel instance, Application application) {
    instance.application = application;
  }
}
