/*
 * Builds CancelOrderPresenter objects from six providers held in final fields. Each get() call
 * asks the model and view providers for values, passes them to the presenter's constructor, then
 * has CancelOrderPresenterMembersInjector write the error handler, application, image loader and
 * app manager into the new presenter's fields. Because the class is a Factory, it is also a
 * javax.inject Provider, so other wiring can ask it for presenters wherever one is needed.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CancelOrderPresenter;

import app.contract.CancelModel;
import app.contract.CancelOrderView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CancelOrderPresenterFactory implements Factory<CancelOrderPresenter> {

  /**
   * Set once in the constructor and never reassigned; get() reads all six providers on every call.
   */
  public final Provider<CancelModel> modelProvider;

  public final Provider<CancelOrderView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public CancelOrderPresenterFactory(
    Provider<CancelModel> modelProvider,
    Provider<CancelOrderView> viewProvider,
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
   * Static alternative to the constructor that takes the providers in the same order and stores
   * them unchanged.
   */
  public static CancelOrderPresenterFactory create(
    Provider<CancelModel> modelProvider,
    Provider<CancelOrderView> viewProvider,
    Provider<RxErrorHandler> rxErrorHandlerProvider,
    Provider<Application> applicationProvider,
    Provider<ImageLoader> imageLoaderProvider,
    Provider<AppManager> appManagerProvider) {
    return new CancelOrderPresenterFactory(
      modelProvider,
      viewProvider,
      rxErrorHandlerProvider,
      applicationProvider,
      imageLoaderProvider,
      appManagerProvider);
  }

  /**
   * Every call builds a new presenter and calls get() once on each provider; whether those
   * providers hand back shared or fresh objects is up to them.
   */
  @Override
  public CancelOrderPresenter get() {
    CancelOrderPresenter cancelOrderPresenter =
        new CancelOrderPresenter(modelProvider.get(), viewProvider.get());
    // These four fields are filled only after the constructor returns, so code inside the
    // presenter's constructor cannot rely on them yet.
    CancelOrderPresenterMembersInjector.injectRxErrorHandler(
        cancelOrderPresenter, rxErrorHandlerProvider.get());
    CancelOrderPresenterMembersInjector.injectApplication(
        cancelOrderPresenter, applicationProvider.get());
    CancelOrderPresenterMembersInjector.injectImageLoader(
        cancelOrderPresenter, imageLoaderProvider.get());
    CancelOrderPresenterMembersInjector.injectAppManager(
        cancelOrderPresenter, appManagerProvider.get());
    return cancelOrderPresenter;
  }
}
