/*
 * Puts the four shared collaborators into a VerifyPayPwdPresenter's m-prefixed fields by direct
 * assignment. VerifyPayPwdPresenterFactory calls these methods after construction in the order
 * error handler, application, image loader, app manager. Arguments are stored exactly as passed,
 * null included.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.VerifyPayPwdPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerifyPayPwdPresenterMembersInjector {

  public static void injectAppManager(VerifyPayPwdPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectApplication(VerifyPayPwdPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectRxErrorHandler(
      VerifyPayPwdPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectImageLoader(VerifyPayPwdPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }
}
