/*
 * Writes four services into an existing OrderDetailPresenter: the RxJava error handler, the
 * Android Application, the image loader and the app manager. Each static method writes one field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenterMembersInjector {
  /**
   * This is a direct assignment with no checks, so null is stored and a second call replaces the
   * first.
   */
  public static void injectErrorHandler(OrderDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(OrderDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(OrderDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(OrderDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
