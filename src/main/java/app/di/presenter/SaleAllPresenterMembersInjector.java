/*
 * Four static helpers that each assign one dependency to a field of an already built
 * SaleAllPresenter instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SaleAllPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleAllPresenterMembersInjector {
  /**
   * A null instance throws a NullPointerException. The value is not checked, and calling again
   * overwrites the previous assignment.
   */
  public static void injectErrorHandler(SaleAllPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SaleAllPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SaleAllPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SaleAllPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
