/*
 * Static setters used by SaleRefundPresenterFactory to store four collaborators in a newly built
 * SaleRefundPresenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SaleRefundPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method is a plain field assignment with no checks. Null is stored as given, and repeated
 * calls keep only the last value.
 */
public final class SaleRefundPresenterInjector {
  public static void injectAppManager(SaleRefundPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(SaleRefundPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SaleRefundPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(SaleRefundPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
