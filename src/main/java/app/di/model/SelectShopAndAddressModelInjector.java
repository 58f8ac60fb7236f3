package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.SelectShopAndAddressModel;

import d.b_2;

/**
 * Sets model fields directly, with no null check. Factories call these after construction.
 */
public final class SelectShopAndAddressModelInjector implements b_2<SelectShopAndAddressModel> {
  public static void injectGson(SelectShopAndAddressModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SelectShopAndAddressModel instance, Application application) {
    instance.application = application;
  }
}
