/*
 * Sets the Gson and Application fields of a constructed SelectAddressModel by direct assignment;
 * SelectAddressModelFactory calls both right after new.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.SelectAddressModel;

import dagger.MembersInjector;

public final class SelectAddressModelInjector {
  public static void injectGson(SelectAddressModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SelectAddressModel instance, Application application) {
    instance.application = application;
  }
}
