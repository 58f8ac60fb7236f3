/*
 * Puts four shared services into the fields of an existing LocationAddressActivityPresenter: the
 * RxJava error handler, the Android Application, the image loader and the app manager. Each static
 * method touches exactly one field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.LocationAddressActivityPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocationAddressActivityPresenterMembersInjector {
  /**
   * The argument is stored without validation, so null ends up in the field, and a later call
   * replaces the previous value.
   */
  public static void injectErrorHandler(LocationAddressActivityPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LocationAddressActivityPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LocationAddressActivityPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LocationAddressActivityPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
