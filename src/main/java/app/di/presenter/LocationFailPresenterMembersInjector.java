/*
 * Copies four services into a LocationFailPresenter that already exists, one field per static
 * method: the error handler, the Application, the image loader and the app manager.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.LocationFailPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocationFailPresenterMembersInjector {
  /**
   * This is a plain assignment with no null check, so calling it twice keeps only the second
   * value.
   */
  public static void injectErrorHandler(LocationFailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LocationFailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LocationFailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LocationFailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
