package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.DiscoveryModel;

import d.b_2;

/**
 * Sets fields directly, with no null check. Factories call these after construction.
 */
public final class DiscoveryModelInjector implements b_2<DiscoveryModel> {
  public static void injectGson(DiscoveryModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DiscoveryModel instance, Application application) {
    instance.application = application;
  }
}
