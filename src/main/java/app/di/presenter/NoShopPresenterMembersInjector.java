/*
 * Assigns four framework dependencies directly to the m-prefixed fields of an existing
 * NoShopPresenter; NoShopPresenterFactory calls these right after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.NoShopPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoShopPresenterMembersInjector {
  /**
   * No null check: the given value, null or not, replaces mErrorHandler, which must be public
   * since this class sits in another package.
   */
  public static void injectErrorHandler(NoShopPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(NoShopPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(NoShopPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(NoShopPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
