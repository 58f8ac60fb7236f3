/*
 * Assigns the app manager, application, error handler and image loader straight into a
 * FlashListPresenter's fields, one static method each. The methods do no checks: null is stored as
 * null, and calling one again overwrites the earlier value. The fields must be reachable from this
 * package.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.FlashListPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FlashListPresenterMembersInjector {

  public static void injectAppManager(FlashListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(FlashListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(FlashListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(FlashListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
