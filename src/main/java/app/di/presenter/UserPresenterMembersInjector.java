/*
 * Assigns the app manager, application, error handler and image loader into a UserPresenter's
 * m-prefixed fields, one static method each. Nothing is checked: null is stored as given, and
 * calling a method again overwrites the field. The fields must be reachable from this package.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterMembersInjector {

  public static void injectAppManager(UserPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectApplication(UserPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectRxErrorHandler(UserPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectImageLoader(UserPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }
}
