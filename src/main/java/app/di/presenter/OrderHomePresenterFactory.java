/*
 * Builds OrderHomePresenter objects for Dagger. The constructor stores six providers. get() makes
 * the presenter from a SimpleModel and an EmptyView, then has OrderHomePresenterInjector write the
 * error handler, application, image loader and app manager into it. Constructor work therefore
 * cannot depend on those four fields.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.EmptyView;
import app.contract.SimpleModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderHomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only final providers, so every get() call starts from the same inputs.
 */
public final class OrderHomePresenterFactory implements Factory<OrderHomePresenter> {
  public final Provider<SimpleModel> modelProvider;

  /**
   * Supplies the EmptyView that becomes the presenter's second constructor argument.
   */
  public final Provider<EmptyView> serviceProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public OrderHomePresenterFactory(Provider<SimpleModel> modelProvider,
      Provider<EmptyView> serviceProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Creates a separate presenter per call and asks each provider once. Whether presenters end up
   * sharing a dependency depends on the providers.
   */
  @Override
  public OrderHomePresenter get() {
    OrderHomePresenter instance = new OrderHomePresenter(modelProvider.get(), serviceProvider.get());
    // The four injector calls run after construction, in the order error handler, application,
    // image loader, app manager.
    OrderHomePresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderHomePresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderHomePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderHomePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart to the constructor, with identical arguments.
   */
  public static OrderHomePresenterFactory create(Provider<SimpleModel> modelProvider,
      Provider<EmptyView> serviceProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderHomePresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
