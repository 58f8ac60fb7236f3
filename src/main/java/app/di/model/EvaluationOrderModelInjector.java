/*
 * Sets the Gson and Application fields of an EvaluationOrderModel by plain assignment.
 * EvaluationOrderModelFactory calls both methods once the model has been constructed.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.EvaluationOrderModel;

import dagger.MembersInjector;

public final class EvaluationOrderModelInjector {
  public static void injectGson(EvaluationOrderModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(EvaluationOrderModel instance, Application application) {
    instance.application = application;
  }
}
