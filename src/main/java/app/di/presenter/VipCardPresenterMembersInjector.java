/*
 * Assigns four framework dependencies straight into the m-prefixed fields of an existing
 * VipCardPresenter, such as mErrorHandler and mAppManager.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.VipCardPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipCardPresenterMembersInjector {
  /**
   * No check is made, so the argument, null or not, replaces the current mErrorHandler; the field
   * must be public for this cross-package write.
   */
  public static void injectErrorHandler(VipCardPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(VipCardPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(VipCardPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(VipCardPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
