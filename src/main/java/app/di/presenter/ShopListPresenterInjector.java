/*
 * Assigns framework objects to the mAppManager, mApplication, mErrorHandler and mImageLoader
 * fields of an existing ShopListPresenter. ShopListPresenterFactory.get() calls these right after
 * construction. The presenter sits in another package, so those fields must stay public for these
 * lines to compile.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.ShopListPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopListPresenterInjector {

  public static void injectAppManager(ShopListPresenter instance,
      AppManager appManager) {
    // A null instance throws NullPointerException; a null appManager is stored as given.
    instance.mAppManager = appManager;
  }

  public static void injectApplication(ShopListPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectRxErrorHandler(ShopListPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(ShopListPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }
}
