/*
 * Builds OrderMapDetailPresenter objects for Dagger. The constructor keeps six providers. get()
 * constructs the presenter from an OrderDetailModel2 and an OrderDetailView, then hands four
 * framework objects to OrderMapDetailPresenterInjector to be stored on it. Only the object
 * returned by get() has all of its fields filled.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.OrderDetailModel2;
import app.contract.OrderDetailView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderMapDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * State is limited to six final providers assigned once, so repeated get() calls share nothing
 * through the factory.
 */
public final class OrderMapDetailPresenterFactory implements Factory<OrderMapDetailPresenter> {
  public final Provider<OrderDetailModel2> modelProvider;

  /**
   * Supplies the OrderDetailView passed as the presenter's second constructor argument.
   */
  public final Provider<OrderDetailView> serviceProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public OrderMapDetailPresenterFactory(Provider<OrderDetailModel2> modelProvider,
      Provider<OrderDetailView> serviceProvider,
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
   * Every call produces a new OrderMapDetailPresenter and reads each provider once. Whether the
   * pulled objects are shared depends on the providers.
   */
  @Override
  public OrderMapDetailPresenter get() {
    OrderMapDetailPresenter instance = new OrderMapDetailPresenter(modelProvider.get(), serviceProvider.get());
    // The error handler is passed through injectErrorHandler. These calls come after construction,
    // so the presenter's constructor must not read the injected fields.
    OrderMapDetailPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderMapDetailPresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderMapDetailPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderMapDetailPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same parameters and order as the constructor.
   */
  public static OrderMapDetailPresenterFactory create(Provider<OrderDetailModel2> modelProvider,
      Provider<OrderDetailView> serviceProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderMapDetailPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
