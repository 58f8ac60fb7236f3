/*
 * Static setters that write a Gson and an Application straight into a VerifyPayPwdModel's fields,
 * one call per field, with no null check.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.VerifyPayPwdModel;

import dagger.MembersInjector;

public final class VerifyPayPwdModelMembersInjector {
  public static void injectGson(VerifyPayPwdModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(VerifyPayPwdModel instance, Application application) {
    instance.application = application;
  }
}
