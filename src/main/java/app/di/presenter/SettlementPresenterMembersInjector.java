/*
 * Assigns the RxJava error handler, the Application, the image loader and the app manager to
 * fields of an already built SettlementPresenter, one static method per field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SettlementPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettlementPresenterMembersInjector {
  /**
   * This is an unchecked single assignment: null is kept and a second call overwrites the first.
   */
  public static void injectErrorHandler(SettlementPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SettlementPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SettlementPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SettlementPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
