/*
 * Static setters that write one dependency each into the m-prefixed fields of an existing
 * OrderAllPresenter. OrderAllPresenterFactory.get calls them right after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderAllPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderAllPresenterMembersInjector {
  /**
   * A null instance causes a NullPointerException. The value is stored unchecked, and a repeated
   * call replaces it.
   */
  public static void injectErrorHandler(OrderAllPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(OrderAllPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(OrderAllPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(OrderAllPresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
