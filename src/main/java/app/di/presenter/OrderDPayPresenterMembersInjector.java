/*
 * Sets the error handler, Application, image loader and app manager fields on an
 * OrderDPayPresenter that has already been constructed, using one static method for each field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderDPayPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDPayPresenterMembersInjector {
  /**
   * The value is stored unchecked, so null is kept, and repeated calls overwrite the field.
   */
  public static void injectErrorHandler(OrderDPayPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(OrderDPayPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(OrderDPayPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(OrderDPayPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
