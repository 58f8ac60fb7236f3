/*
 * Static setters for a CancelAccountModel's gson and application fields; each assigns the given
 * value directly, with no null check, replacing any earlier value.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.CancelAccountModel;

import dagger.MembersInjector;

public final class CancelAccountModelMembersInjector {
  public static void injectGson(CancelAccountModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CancelAccountModel instance, Application application) {
    instance.application = application;
  }
}
