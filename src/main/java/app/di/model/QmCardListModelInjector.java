/*
 * Writes Gson and Application into the public fields of a QmCardListModel; QmCardListModelFactory
 * calls both once the model has been constructed.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.QmCardListModel;

import dagger.MembersInjector;

public final class QmCardListModelInjector {
  public static void injectGson(QmCardListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(QmCardListModel instance, Application application) {
    instance.application = application;
  }
}
