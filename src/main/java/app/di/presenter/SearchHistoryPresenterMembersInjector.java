/*
 * Writes four shared services into the fields of a SearchHistoryPresenter after construction: the
 * error handler, the Application, the image loader and the app manager. Each static method writes
 * one field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SearchHistoryPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchHistoryPresenterMembersInjector {
  /**
   * There is no null check, so null is stored as is, and repeated calls replace the earlier value.
   */
  public static void injectErrorHandler(SearchHistoryPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SearchHistoryPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SearchHistoryPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SearchHistoryPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
