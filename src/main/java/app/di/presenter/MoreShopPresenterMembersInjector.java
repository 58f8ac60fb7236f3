/*
 * Assigns four framework collaborators straight into a MoreShopPresenter's fields once the factory
 * has constructed it. Each assignment overwrites any earlier value and stores null without
 * complaint.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.MoreShopPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the framework dependencies on a MoreShopPresenter.
 */
public final class MoreShopPresenterMembersInjector {
  /**
   * Accessing the field from this package only compiles while it is public.
   */
  public static void injectErrorHandler(MoreShopPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MoreShopPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MoreShopPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MoreShopPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
