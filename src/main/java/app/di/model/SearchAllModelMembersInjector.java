/*
 * Assigns the Gson and Application straight to a SearchAllModel's fields; SearchAllModelFactory
 * calls both after it builds the model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.SearchAllModel;

import dagger.MembersInjector;

public final class SearchAllModelMembersInjector {
  public static void injectGson(SearchAllModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SearchAllModel instance, Application application) {
    instance.application = application;
  }
}
