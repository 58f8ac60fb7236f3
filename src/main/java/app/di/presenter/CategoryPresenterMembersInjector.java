/*
 * Writes four framework dependencies straight into the fields of an existing CategoryPresenter;
 * CategoryPresenterFactory calls these right after the constructor returns.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CategoryPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryPresenterMembersInjector {
  /**
   * Assigns without any check, overwriting whatever the field held; the target field must stay
   * visible from this package or the assignment no longer compiles.
   */
  public static void injectErrorHandler(CategoryPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CategoryPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CategoryPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CategoryPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
