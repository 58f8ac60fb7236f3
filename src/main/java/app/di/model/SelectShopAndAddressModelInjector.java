/*
 * Writes the Gson and Application fields of a SelectShopAndAddressModel. The model is in another
 * package, so these fields must be public for these assignments to compile.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.SelectShopAndAddressModel;

import dagger.MembersInjector;

public final class SelectShopAndAddressModelInjector {
  public static void injectGson(SelectShopAndAddressModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SelectShopAndAddressModel instance, Application application) {
    instance.application = application;
  }
}
