/*
 * Fills the framework fields of an already constructed CustomerPresenter, one static method per
 * field. CustomerPresenterFactory.get() calls them straight after new CustomerPresenter. The
 * presenter lives in another package, so these fields must stay public for this code to compile.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CustomerPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerPresenterInjector {

  public static void injectAppManager(CustomerPresenter instance,
      AppManager appManager) {
    // Throws NullPointerException for a null instance; a null value is stored unchanged.
    instance.appManager = appManager;
  }

  public static void injectApplication(CustomerPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(CustomerPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(CustomerPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
