/*
 * Sets the gson and application fields of an already built OrderDPayModel; OrderDPayModelFactory
 * calls both after the constructor.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.OrderDPayModel;

import dagger.MembersInjector;

public final class OrderDPayModelMembersInjector {
  public static void injectGson(OrderDPayModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OrderDPayModel instance, Application application) {
    instance.application = application;
  }
}
