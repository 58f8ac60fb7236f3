/*
 * Sets the Gson and Application fields of an already built BindCardModel by direct assignment,
 * with no checks; BindCardModelFactory calls both after construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.BindCardModel;

import dagger.MembersInjector;

public final class BindCardModelInjector {
  public static void injectGson(BindCardModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BindCardModel instance, Application application) {
    instance.application = application;
  }
}
