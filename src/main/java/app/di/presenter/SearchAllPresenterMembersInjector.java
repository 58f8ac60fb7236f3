/*
 * Fills the error handler, Application, image loader and app manager fields of a
 * SearchAllPresenter that already exists, using one static method per field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SearchAllPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchAllPresenterMembersInjector {
  /**
   * The field is assigned directly with no validation; a null is kept and a later call wins.
   */
  public static void injectErrorHandler(SearchAllPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SearchAllPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SearchAllPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SearchAllPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
