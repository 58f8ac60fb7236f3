/*
 * Builds AddAddressPresenter objects for Dagger. The constructor only stores six providers. Each
 * get() call pulls an AddressModel and a ReloadView to construct the presenter. It then pulls four
 * framework objects and passes them to AddAddressPresenterInjector, which writes them into the
 * presenter's fields, so the presenter is complete only once get() returns.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.AddressModel;
import app.contract.ReloadView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.AddAddressPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds nothing but the providers, so one factory can serve any number of get() calls without
 * shared mutable state.
 */
public final class AddAddressPresenterFactory implements Factory<AddAddressPresenter> {
  public final Provider<AddressModel> modelProvider;

  /**
   * Supplies the ReloadView passed as the presenter's second constructor argument.
   */
  public final Provider<ReloadView> serviceProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public AddAddressPresenterFactory(Provider<AddressModel> modelProvider,
      Provider<ReloadView> serviceProvider,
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
   * Each call asks every one of the six providers once and returns a new presenter. Whether two
   * presenters share a dependency depends on what each provider returns.
   */
  @Override
  public AddAddressPresenter get() {
    AddAddressPresenter instance = new AddAddressPresenter(modelProvider.get(), serviceProvider.get());
    // These four assignments happen after the constructor has returned, so constructor code sees
    // errorHandler, application, imageLoader and appManager still unset.
    AddAddressPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    AddAddressPresenterInjector.injectApplication(instance, applicationProvider.get());
    AddAddressPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddAddressPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the same six providers in the same order as the constructor.
   */
  public static AddAddressPresenterFactory create(Provider<AddressModel> modelProvider,
      Provider<ReloadView> serviceProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddAddressPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
