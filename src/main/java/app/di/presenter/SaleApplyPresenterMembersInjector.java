/*
 * Static setters, one per dependency, writing into fields of an existing SaleApplyPresenter.
 * SaleApplyPresenterFactory.get invokes all four after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SaleApplyPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleApplyPresenterMembersInjector {
  /**
   * Requires a non-null instance, otherwise a NullPointerException. The value is stored unchecked,
   * and a later call overwrites it.
   */
  public static void injectErrorHandler(SaleApplyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SaleApplyPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SaleApplyPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SaleApplyPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
