/*
 * Assigns the app manager, application, error handler and image loader straight into a
 * QmCardListPresenter's fields, one static method per field. The methods perform no checks: null
 * is stored as given, and a second call replaces the earlier value. The fields must be reachable
 * from this package.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.QmCardListPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QmCardListPresenterMembersInjector {

  public static void injectAppManager(QmCardListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(QmCardListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(
      QmCardListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(QmCardListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
