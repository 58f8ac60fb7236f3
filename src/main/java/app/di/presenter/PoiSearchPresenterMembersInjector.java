/*
 * Fills four framework fields of a PoiSearchPresenter; the factory calls these right after
 * construction. A repeated call replaces the earlier value, and null is assigned as given.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.PoiSearchPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the framework dependencies on a PoiSearchPresenter.
 */
public final class PoiSearchPresenterMembersInjector {
  /**
   * The presenter's field must remain public for this cross-package write to compile.
   */
  public static void injectErrorHandler(PoiSearchPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PoiSearchPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PoiSearchPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PoiSearchPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
