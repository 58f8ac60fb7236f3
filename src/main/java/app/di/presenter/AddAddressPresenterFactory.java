package app.di.presenter;

import android.app.Application;

import app.contract.AddressModel;
import app.contract.ReloadView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.AddAddressPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an AddAddressPresenter from its model and view, then sets the four shared dependencies on
 * it through AddAddressPresenterInjector.
 */
public final class AddAddressPresenterFactory implements b_2<AddAddressPresenter> {
  public final a_2<AddressModel> modelProvider;

  public final a_2<ReloadView> serviceProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public AddAddressPresenterFactory(a_2<AddressModel> modelProvider,
      a_2<ReloadView> serviceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AddAddressPresenter get() {
    // The model and view go through the constructor. The other fields stay unset until the four
    // inject calls below have run.
    AddAddressPresenter instance = new AddAddressPresenter(modelProvider.get(), serviceProvider.get());
    // Each call to get reads every provider again and returns a new presenter; nothing is cached
    // in this factory.
    AddAddressPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    AddAddressPresenterInjector.injectApplication(instance, applicationProvider.get());
    AddAddressPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddAddressPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor. The argument order must match the
   * constructor's parameters.
   */
  public static AddAddressPresenterFactory create(a_2<AddressModel> modelProvider,
      a_2<ReloadView> serviceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new AddAddressPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
