/*
 * Sets four collaborator fields on an existing ShopCartPresenter: the error handler, the
 * Application, the image loader and the app manager. Each is written by its own static method.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.ShopCartPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopCartPresenterMembersInjector {
  /**
   * The argument is written directly with no validation, so null is accepted and a repeat call
   * replaces the field.
   */
  public static void injectErrorHandler(ShopCartPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ShopCartPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ShopCartPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ShopCartPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
