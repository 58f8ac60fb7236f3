/*
 * Writes four framework collaborators into a SelectAddressPresenter's fields after the factory
 * constructs it. Each method is one assignment, so calling it twice keeps only the second value,
 * and null is kept as given.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SelectAddressPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the framework dependencies on a SelectAddressPresenter.
 */
public final class SelectAddressPresenterMembersInjector {
  /**
   * This direct write from another package compiles only while the field is public.
   */
  public static void injectErrorHandler(SelectAddressPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SelectAddressPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SelectAddressPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SelectAddressPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
