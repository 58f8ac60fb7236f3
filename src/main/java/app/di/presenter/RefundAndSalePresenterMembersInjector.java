/*
 * Puts the four shared collaborators into a RefundAndSalePresenter by direct field assignment, one
 * static method each. RefundAndSalePresenterFactory calls them after construction in the order
 * error handler, application, image loader, app manager. Values, null included, are stored as
 * given.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.RefundAndSalePresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundAndSalePresenterMembersInjector {

  public static void injectAppManager(RefundAndSalePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(RefundAndSalePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(
      RefundAndSalePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(RefundAndSalePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
