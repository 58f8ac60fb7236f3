/*
 * Assigns framework objects to fields of an existing LoginPresenter, one static method per field.
 * LoginPresenterFactory.get() calls all four immediately after constructing it. The presenter is
 * in another package, so compiling these lines requires its fields to remain public.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterInjector {

  public static void injectAppManager(LoginPresenter instance,
      AppManager appManager) {
    // A null instance throws NullPointerException; a null appManager is stored as given.
    instance.appManager = appManager;
  }

  public static void injectApplication(LoginPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(LoginPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(LoginPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
