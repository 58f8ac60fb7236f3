/*
 * Static setters that each write one dependency into a field of an already constructed
 * CommodityPresenter. CommodityPresenterFactory.get calls all four right after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CommodityPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommodityPresenterMembersInjector {
  /**
   * A null instance throws a NullPointerException. The value itself is not checked, and calling
   * again replaces the earlier one.
   */
  public static void injectErrorHandler(CommodityPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CommodityPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CommodityPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CommodityPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
