/*
 * Assigns the app manager, application, error handler and image loader into a MyCouponPresenter's
 * fields, one static method each. Nothing is validated: null is stored as null, and a repeated
 * call simply overwrites the field. The fields must be reachable from this package.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.MyCouponPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCouponPresenterMembersInjector {

  public static void injectAppManager(MyCouponPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(MyCouponPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(MyCouponPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(MyCouponPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
