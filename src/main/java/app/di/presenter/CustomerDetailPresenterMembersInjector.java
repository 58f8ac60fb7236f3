/*
 * Assigns four collaborators directly onto a CustomerDetailPresenter after it has been built: the
 * RxJava error handler, the Application, the image loader and the app manager.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CustomerDetailPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerDetailPresenterMembersInjector {
  /**
   * Each method does a single field write with no checks, so null is accepted and a repeat call
   * overwrites the earlier value.
   */
  public static void injectErrorHandler(CustomerDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CustomerDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CustomerDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CustomerDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
