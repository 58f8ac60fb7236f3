/*
 * Produces OrderDetailPresenter objects for Dagger. The OrderDetailModel3 model and OrderView view
 * are passed to the constructor. Four more services are then written into the new presenter by
 * OrderDetailPresenterMembersInjector. The six providers are kept for the factory's lifetime, and
 * each one is called once per get().
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.OrderDetailModel3;
import app.contract.OrderView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
  /**
   * Final provider fields; the factory itself stores no presenter.
   */
  public final Provider<OrderDetailModel3> modelProvider;

  public final Provider<OrderView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public OrderDetailPresenterFactory(
      Provider<OrderDetailModel3> modelProvider,
      Provider<OrderView> viewProvider,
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
  public OrderDetailPresenter get() {
    // Nothing is cached, so every get() returns a separate presenter. The model provider is
    // queried before the view provider.
    OrderDetailPresenter instance =
        new OrderDetailPresenter(modelProvider.get(), viewProvider.get());
    // Runs after the constructor has finished, so the four injected fields are not set by this
    // factory while the constructor runs. An exception from any provider aborts the call and no
    // presenter is returned.
    OrderDetailPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OrderDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * A static helper that simply calls the constructor with the given providers.
   */
  public static OrderDetailPresenterFactory create(
      Provider<OrderDetailModel3> modelProvider,
      Provider<OrderView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderDetailPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
