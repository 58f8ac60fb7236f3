package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.QmCardListModel;

import d.b_2;

/**
 * Sets model fields directly, with no null check. Factories call these after construction.
 */
public final class QmCardListModelInjector implements b_2<QmCardListModel> {
  public static void injectGson(QmCardListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(QmCardListModel instance, Application application) {
    instance.application = application;
  }
}
