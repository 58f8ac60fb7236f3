/*
 * Sets the gson and application fields on an already built CreateOrderModel;
 * CreateOrderModelFactory calls both after the constructor.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.CreateOrderModel;

import dagger.MembersInjector;

public final class CreateOrderModelMembersInjector {
  public static void injectGson(CreateOrderModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CreateOrderModel instance, Application application) {
    instance.application = application;
  }
}
