/*
 * Puts the Gson and the Application onto an InvoiceProduceModel's fields;
 * InvoiceProduceModelFactory calls both right after construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.InvoiceProduceModel;

import dagger.MembersInjector;

public final class InvoiceProduceModelMembersInjector {
  public static void injectGson(InvoiceProduceModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(InvoiceProduceModel instance, Application application) {
    instance.application = application;
  }
}
