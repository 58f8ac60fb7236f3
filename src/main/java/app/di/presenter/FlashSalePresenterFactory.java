/*
 * Creates FlashSalePresenter objects from six providers fixed at construction. On each get() the
 * model and view providers feed the presenter's constructor, and the remaining four values are
 * then written into its fields through FlashSalePresenterMembersInjector. As a Factory it also
 * serves as a javax.inject Provider for other wiring that needs a presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.FlashSalePresenter;

import app.contract.FlashSaleView;
import app.contract.FlashTabModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FlashSalePresenterFactory implements Factory<FlashSalePresenter> {

  /**
   * All six providers are final and set only by the constructor; get() asks each one for a value
   * every time it runs.
   */
  public final Provider<FlashTabModel> modelProvider;

  public final Provider<FlashSaleView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public FlashSalePresenterFactory(
    Provider<FlashTabModel> modelProvider,
    Provider<FlashSaleView> viewProvider,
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
   * Static entry point equal to the constructor; the argument order must match it, model first and
   * app manager last.
   */
  public static FlashSalePresenterFactory create(
    Provider<FlashTabModel> modelProvider,
    Provider<FlashSaleView> viewProvider,
    Provider<RxErrorHandler> rxErrorHandlerProvider,
    Provider<Application> applicationProvider,
    Provider<ImageLoader> imageLoaderProvider,
    Provider<AppManager> appManagerProvider) {
    return new FlashSalePresenterFactory(
      modelProvider,
      viewProvider,
      rxErrorHandlerProvider,
      applicationProvider,
      imageLoaderProvider,
      appManagerProvider);
  }

  /**
   * A new presenter is built on every call; no instance is cached here.
   */
  @Override
  public FlashSalePresenter get() {
    FlashSalePresenter flashSalePresenter =
        new FlashSalePresenter(modelProvider.get(), viewProvider.get());
    // Field injection comes after construction, so these four values are not yet set while the
    // presenter's constructor runs.
    FlashSalePresenterMembersInjector.injectRxErrorHandler(
        flashSalePresenter, rxErrorHandlerProvider.get());
    FlashSalePresenterMembersInjector.injectApplication(
        flashSalePresenter, applicationProvider.get());
    FlashSalePresenterMembersInjector.injectImageLoader(
        flashSalePresenter, imageLoaderProvider.get());
    FlashSalePresenterMembersInjector.injectAppManager(
        flashSalePresenter, appManagerProvider.get());
    return flashSalePresenter;
  }
}
