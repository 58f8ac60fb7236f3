/*
 * Assigns the Gson and Application fields of an existing PoiSearchModel, with no checks;
 * PoiSearchModelFactory calls these right after constructing it.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.PoiSearchModel;

import dagger.MembersInjector;

public final class PoiSearchModelInjector {
  public static void injectGson(PoiSearchModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PoiSearchModel instance, Application application) {
    instance.application = application;
  }
}
