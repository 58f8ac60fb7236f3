/*
 * Assigns four framework collaborators into a ShopOrderListPresenter's fields, which here carry an
 * m prefix. Each method is a single overwrite, so repeated calls keep the last value and a null
 * argument is stored unchecked.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.ShopOrderListPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the framework dependencies on a ShopOrderListPresenter.
 */
public final class ShopOrderListPresenterMembersInjector {
  /**
   * The target field must stay public for this write from another package to compile.
   */
  public static void injectErrorHandler(ShopOrderListPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(ShopOrderListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(ShopOrderListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(ShopOrderListPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
