/*
 * Sets InitModel's gson and application fields on an already built instance;
 * InitModelFactory.get() calls both right after the constructor.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.InitModel;

public final class InitModelInjector {
  public static void injectGson(InitModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(InitModel instance, Application application) {
    instance.application = application;
  }
}
