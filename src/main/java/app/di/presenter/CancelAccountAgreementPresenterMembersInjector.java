/*
 * Writes four framework collaborators directly into fields of a CancelAccountAgreementPresenter;
 * the factory calls these after construction. Each method is a single assignment, so a later call
 * replaces the earlier value and null is stored unchecked.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CancelAccountAgreementPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the framework dependencies on a CancelAccountAgreementPresenter.
 */
public final class CancelAccountAgreementPresenterMembersInjector {
  /**
   * Writing the field from this package compiles only while the presenter keeps it public.
   */
  public static void injectErrorHandler(CancelAccountAgreementPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CancelAccountAgreementPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CancelAccountAgreementPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CancelAccountAgreementPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
