/*
 * Writes the Gson and Application dependencies straight onto a CouponUseModel's fields; the
 * factory calls both right after construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.CouponUseModel;

import dagger.MembersInjector;

public final class CouponUseModelMembersInjector {
  public static void injectGson(CouponUseModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CouponUseModel instance, Application application) {
    instance.application = application;
  }
}
