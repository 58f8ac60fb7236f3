/*
 * Four static helpers, each assigning one dependency to a field of an existing IntegralPresenter.
 * IntegralPresenterFactory.get uses all four right after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.IntegralPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralPresenterMembersInjector {
  /**
   * The instance must be non-null, or a NullPointerException follows. The value is stored as
   * given, and later calls overwrite it.
   */
  public static void injectErrorHandler(IntegralPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(IntegralPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(IntegralPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(IntegralPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
