/*
 * Static setters for a MyQmCardModel's gson and application fields; each writes the value straight
 * in, replacing any earlier one.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.MyQmCardModel;

public final class MyQmCardModelMembersInjector {
  public static void injectGson(MyQmCardModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyQmCardModel instance, Application application) {
    instance.application = application;
  }
}
