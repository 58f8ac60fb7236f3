package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.LocationFailModel;

import d.b_2;

/**
 * Direct writes to the model's fields, which must remain non-private for this injector.
 */
public final class LocationFailModelMembersInjector implements b_2<LocationFailModel> {
  public static void injectGson(LocationFailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LocationFailModel instance, Application application) {
    instance.application = application;
  }
}
