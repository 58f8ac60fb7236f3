/*
 * Writes a Gson and an Application onto an OrderDetailModel's fields; OrderDetailModelFactory
 * calls both after construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.OrderDetailModel;

import dagger.MembersInjector;

public final class OrderDetailModelMembersInjector {
  public static void injectGson(OrderDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OrderDetailModel instance, Application application) {
    instance.application = application;
  }
}
