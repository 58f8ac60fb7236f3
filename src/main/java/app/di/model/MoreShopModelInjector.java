/*
 * Writes Gson and Application into the public fields of a MoreShopModel that has already been
 * constructed; MoreShopModelFactory calls both methods after new.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.MoreShopModel;

import dagger.MembersInjector;

public final class MoreShopModelInjector {
  public static void injectGson(MoreShopModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MoreShopModel instance, Application application) {
    instance.application = application;
  }
}
