/*
 * Sets the gson and application fields on a built ShopCartModel; ShopCartModelFactory calls both
 * after the constructor.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.ShopCartModel;

import dagger.MembersInjector;

public final class ShopCartModelMembersInjector {
  public static void injectGson(ShopCartModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ShopCartModel instance, Application application) {
    instance.application = application;
  }
}
