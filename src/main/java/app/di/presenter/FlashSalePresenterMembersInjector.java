/*
 * Puts the four shared collaborators into a FlashSalePresenter by direct field assignment, one
 * static method per field. FlashSalePresenterFactory calls them after construction in the order
 * error handler, application, image loader, app manager. Values are stored as given, null
 * included.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.FlashSalePresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FlashSalePresenterMembersInjector {

  public static void injectAppManager(FlashSalePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(FlashSalePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(
      FlashSalePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(FlashSalePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
