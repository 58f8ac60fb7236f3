/*
 * Builds CustomerPresenter objects for Dagger. The six providers stored by the constructor are
 * read only in get(), which creates the presenter from a CustomerModel3 and a CustomerView. It
 * then has CustomerPresenterInjector set the presenter's error handler, application, image loader
 * and app manager fields, in that order.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CustomerModel3;
import app.contract.CustomerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CustomerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Immutable holder of providers, so the same factory can be reused for every presenter it builds.
 */
public final class CustomerPresenterFactory implements Factory<CustomerPresenter> {
  public final Provider<CustomerModel3> modelProvider;

  /**
   * Supplies the CustomerView passed as the presenter's second constructor argument.
   */
  public final Provider<CustomerView> serviceProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public CustomerPresenterFactory(Provider<CustomerModel3> modelProvider,
      Provider<CustomerView> serviceProvider,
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
   * Every call yields a separate presenter and calls each provider once. Whether the injected
   * objects are shared follows from the providers, not from this method.
   */
  @Override
  public CustomerPresenter get() {
    CustomerPresenter instance = new CustomerPresenter(modelProvider.get(), serviceProvider.get());
    // Field injection follows construction, so the four injected fields are still unset while the
    // CustomerPresenter constructor runs.
    CustomerPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CustomerPresenterInjector.injectApplication(instance, applicationProvider.get());
    CustomerPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CustomerPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same six providers, same order as the constructor.
   */
  public static CustomerPresenterFactory create(Provider<CustomerModel3> modelProvider,
      Provider<CustomerView> serviceProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CustomerPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
