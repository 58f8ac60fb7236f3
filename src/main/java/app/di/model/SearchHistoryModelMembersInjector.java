/*
 * Puts a Gson and an Application onto a SearchHistoryModel's fields; SearchHistoryModelFactory
 * calls both right after construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.SearchHistoryModel;

import dagger.MembersInjector;

public final class SearchHistoryModelMembersInjector {
  public static void injectGson(SearchHistoryModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SearchHistoryModel instance, Application application) {
    instance.application = application;
  }
}
