/*
 * Assigns four framework dependencies (an error handler, the Application, an image loader and an
 * app manager) directly to fields of an existing SelectShopPresenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SelectShopPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectShopPresenterMembersInjector {
  /**
   * Plain assignment with no check, so null is kept as given; the presenter field must stay public
   * because this class is in another package.
   */
  public static void injectErrorHandler(SelectShopPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SelectShopPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SelectShopPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SelectShopPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
