/*
 * Writes four shared services into fields of a CreateOrderPresenter that already exists, with one
 * static method per field, so the caller decides when and in what order each one arrives.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CreateOrderPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateOrderPresenterMembersInjector {
  /**
   * There is no null check, so a null argument is stored as is, and a second call replaces the
   * earlier value.
   */
  public static void injectErrorHandler(CreateOrderPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CreateOrderPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CreateOrderPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CreateOrderPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
