/*
 * Assigns a Gson and an Application directly to a LocationFailModel's fields;
 * LocationFailModelFactory calls both after the constructor.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.LocationFailModel;

import dagger.MembersInjector;

public final class LocationFailModelMembersInjector {
  public static void injectGson(LocationFailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LocationFailModel instance, Application application) {
    instance.application = application;
  }
}
