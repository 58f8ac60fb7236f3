/*
 * Assigns Gson and Application directly to the public fields of a DiscoveryModel, with no null
 * checks; DiscoveryModelFactory calls these after constructing the model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.DiscoveryModel;

import dagger.MembersInjector;

public final class DiscoveryModelInjector {
  public static void injectGson(DiscoveryModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DiscoveryModel instance, Application application) {
    instance.application = application;
  }
}
