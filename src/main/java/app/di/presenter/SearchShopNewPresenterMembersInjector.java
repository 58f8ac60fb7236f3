/*
 * Sets four framework collaborators on a SearchShopNewPresenter by assigning its fields directly.
 * Each call overwrites the current value, and null is stored without any check, so the caller
 * decides what each field ends up holding.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SearchShopNewPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the framework dependencies on a SearchShopNewPresenter.
 */
public final class SearchShopNewPresenterMembersInjector {
  /**
   * Writing the field from this package relies on it being public.
   */
  public static void injectErrorHandler(SearchShopNewPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SearchShopNewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SearchShopNewPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SearchShopNewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
