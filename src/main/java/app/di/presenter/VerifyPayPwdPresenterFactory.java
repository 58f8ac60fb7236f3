/*
 * Builds VerifyPayPwdPresenter objects from six providers held in final fields. Each get() obtains
 * a VerifyPwdModel and a PayPwdView2 for the presenter's constructor, then has
 * VerifyPayPwdPresenterMembersInjector write the error handler, application, image loader and app
 * manager into the presenter's fields. As a Factory it also works as a javax.inject Provider, so
 * other wiring can ask it for presenters.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.VerifyPayPwdPresenter;

import app.contract.PayPwdView2;
import app.contract.VerifyPwdModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerifyPayPwdPresenterFactory implements Factory<VerifyPayPwdPresenter> {

  /**
   * Set once in the constructor; get() reads all six providers every time it is called.
   */
  public final Provider<VerifyPwdModel> modelProvider;

  public final Provider<PayPwdView2> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public VerifyPayPwdPresenterFactory(
    Provider<VerifyPwdModel> modelProvider,
    Provider<PayPwdView2> viewProvider,
    Provider<RxErrorHandler> rxErrorHandlerProvider,
    Provider<Application> applicationProvider,
    Provider<ImageLoader> imageLoaderProvider,
    Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static alternative to the constructor; the providers go in the same order and are stored
   * unchanged.
   */
  public static VerifyPayPwdPresenterFactory create(
    Provider<VerifyPwdModel> modelProvider,
    Provider<PayPwdView2> viewProvider,
    Provider<RxErrorHandler> rxErrorHandlerProvider,
    Provider<Application> applicationProvider,
    Provider<ImageLoader> imageLoaderProvider,
    Provider<AppManager> appManagerProvider) {
    return new VerifyPayPwdPresenterFactory(
      modelProvider,
      viewProvider,
      rxErrorHandlerProvider,
      applicationProvider,
      imageLoaderProvider,
      appManagerProvider);
  }

  /**
   * A new presenter is created per call; any sharing of the model, view or other values depends on
   * their providers.
   */
  @Override
  public VerifyPayPwdPresenter get() {
    VerifyPayPwdPresenter verifyPayPwdPresenter =
        new VerifyPayPwdPresenter(modelProvider.get(), viewProvider.get());
    // Field injection follows construction, so the presenter's constructor cannot yet rely on
    // these four values.
    VerifyPayPwdPresenterMembersInjector.injectRxErrorHandler(
        verifyPayPwdPresenter, rxErrorHandlerProvider.get());
    VerifyPayPwdPresenterMembersInjector.injectApplication(
        verifyPayPwdPresenter, applicationProvider.get());
    VerifyPayPwdPresenterMembersInjector.injectImageLoader(
        verifyPayPwdPresenter, imageLoaderProvider.get());
    VerifyPayPwdPresenterMembersInjector.injectAppManager(
        verifyPayPwdPresenter, appManagerProvider.get());
    return verifyPayPwdPresenter;
  }
}
