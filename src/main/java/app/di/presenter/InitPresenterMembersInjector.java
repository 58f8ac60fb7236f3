/*
 * Sets four framework dependencies on an InitPresenter by writing its fields directly;
 * InitPresenterFactory calls them in turn after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.InitPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InitPresenterMembersInjector {
  /**
   * No check is made, so null is stored as given; renaming or hiding the errorHandler field in the
   * presenter breaks this assignment at compile time.
   */
  public static void injectErrorHandler(InitPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(InitPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(InitPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(InitPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
