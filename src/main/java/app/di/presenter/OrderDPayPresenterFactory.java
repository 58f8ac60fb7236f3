/*
 * Supplies OrderDPayPresenter objects to Dagger. get() asks each of the six stored providers for a
 * value. It builds the presenter from the OrderPayModel and OrderPayView, then passes it to
 * OrderDPayPresenterMembersInjector, which fills in the error handler, Application, image loader
 * and app manager.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderDPayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.OrderPayModel;
import app.contract.OrderPayView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDPayPresenterFactory implements Factory<OrderDPayPresenter> {
  /**
   * Set once by the constructor and never reassigned, because the field is final.
   */
  public final Provider<OrderPayModel> modelProvider;

  public final Provider<OrderPayView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public OrderDPayPresenterFactory(
      Provider<OrderPayModel> modelProvider,
      Provider<OrderPayView> viewProvider,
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

  @Override
  public OrderDPayPresenter get() {
    // Each call constructs a new presenter. The model is fetched before the view because Java
    // evaluates arguments left to right.
    OrderDPayPresenter instance = new OrderDPayPresenter(modelProvider.get(), viewProvider.get());
    // These four writes happen after construction, so the presenter's constructor cannot rely on
    // them. If a provider fails partway, the half-filled instance is discarded and never returned.
    OrderDPayPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderDPayPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OrderDPayPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderDPayPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor directly with the same providers in the same order.
   */
  public static OrderDPayPresenterFactory create(
      Provider<OrderPayModel> modelProvider,
      Provider<OrderPayView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderDPayPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
