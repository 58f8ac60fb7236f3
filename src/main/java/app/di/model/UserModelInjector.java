/*
 * Assigns Gson and Application directly to the public fields of a constructed UserModel;
 * UserModelFactory calls both after construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.UserModel;

import dagger.MembersInjector;

public final class UserModelInjector {
  public static void injectGson(UserModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(UserModel instance, Application application) {
    instance.application = application;
  }
}
