/*
 * Writes four framework dependencies into fields of an existing SetPayPwdPresenter;
 * SetPayPwdPresenterFactory calls all four in a row after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SetPayPwdPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetPayPwdPresenterMembersInjector {
  /**
   * The value is stored unchecked, null included; the errorHandler field has to remain public for
   * this write from another package to compile.
   */
  public static void injectErrorHandler(SetPayPwdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SetPayPwdPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SetPayPwdPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SetPayPwdPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
