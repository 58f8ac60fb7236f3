/*
 * Sets the Gson and Application fields of a constructed MyCouponModel by direct assignment;
 * MyCouponModelFactory calls both after construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.MyCouponModel;

import dagger.MembersInjector;

public final class MyCouponModelInjector {
  public static void injectGson(MyCouponModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyCouponModel instance, Application application) {
    instance.application = application;
  }
}
