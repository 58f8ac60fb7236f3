/*
 * Assigns the Gson and Application to an existing CustomerDetailModel's fields;
 * CustomerDetailModelFactory calls both after it builds the model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.CustomerDetailModel;

import dagger.MembersInjector;

public final class CustomerDetailModelMembersInjector {
  public static void injectGson(CustomerDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CustomerDetailModel instance, Application application) {
    instance.application = application;
  }
}
