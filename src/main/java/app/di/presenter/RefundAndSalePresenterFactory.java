/*
 * Builds RefundAndSalePresenter objects from six providers held in final fields. Each get() takes
 * an AppModel and a PlainView from their providers for the presenter's constructor, then has
 * RefundAndSalePresenterMembersInjector write the error handler, application, image loader and app
 * manager into the new presenter's fields. As a Factory it is also a javax.inject Provider, so
 * other wiring can ask it for presenters.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.RefundAndSalePresenter;

import app.contract.AppModel;
import app.contract.PlainView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundAndSalePresenterFactory implements Factory<RefundAndSalePresenter> {

  /**
   * Set once in the constructor; get() reads every one of the six providers on every call.
   */
  public final Provider<AppModel> modelProvider;

  public final Provider<PlainView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public RefundAndSalePresenterFactory(
    Provider<AppModel> modelProvider,
    Provider<PlainView> viewProvider,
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
   * Static alternative to the constructor, taking the providers in the same order and storing them
   * unchanged.
   */
  public static RefundAndSalePresenterFactory create(
    Provider<AppModel> modelProvider,
    Provider<PlainView> viewProvider,
    Provider<RxErrorHandler> rxErrorHandlerProvider,
    Provider<Application> applicationProvider,
    Provider<ImageLoader> imageLoaderProvider,
    Provider<AppManager> appManagerProvider) {
    return new RefundAndSalePresenterFactory(
      modelProvider,
      viewProvider,
      rxErrorHandlerProvider,
      applicationProvider,
      imageLoaderProvider,
      appManagerProvider);
  }

  /**
   * Each call builds a separate presenter; whether the providers return shared objects is decided
   * by them, not here.
   */
  @Override
  public RefundAndSalePresenter get() {
    RefundAndSalePresenter refundAndSalePresenter =
        new RefundAndSalePresenter(modelProvider.get(), viewProvider.get());
    // These fields are filled only after construction, so the presenter's constructor must not
    // depend on them.
    RefundAndSalePresenterMembersInjector.injectRxErrorHandler(
        refundAndSalePresenter, rxErrorHandlerProvider.get());
    RefundAndSalePresenterMembersInjector.injectApplication(
        refundAndSalePresenter, applicationProvider.get());
    RefundAndSalePresenterMembersInjector.injectImageLoader(
        refundAndSalePresenter, imageLoaderProvider.get());
    RefundAndSalePresenterMembersInjector.injectAppManager(
        refundAndSalePresenter, appManagerProvider.get());
    return refundAndSalePresenter;
  }
}
