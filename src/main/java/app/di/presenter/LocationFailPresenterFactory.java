package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.LocationFailPresenter;

import d.c.b_2;

import f.a.a_2;

import app.contract.OrderAddressModel;
import app.contract.AddressView2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a LocationFailPresenter on each get call, using an OrderAddressModel and an AddressView2
 * for the constructor and setting four fields afterwards.
 */
public final class LocationFailPresenterFactory implements b_2<LocationFailPresenter> {
  public final a_2<OrderAddressModel> modelProvider;

  public final a_2<AddressView2> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public LocationFailPresenterFactory(
      a_2<OrderAddressModel> modelProvider,
      a_2<AddressView2> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LocationFailPresenter get() {
    // Each get makes a new presenter and calls every provider again.
    LocationFailPresenter instance =
        new LocationFailPresenter(modelProvider.get(), viewProvider.get());
    // Assigned only after construction, so the constructor must not depend on errorHandler,
    // application, imageLoader or appManager.
    LocationFailPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    LocationFailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LocationFailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LocationFailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is resolved until get.
   */
  public static LocationFailPresenterFactory create(
      a_2<OrderAddressModel> modelProvider,
      a_2<AddressView2> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new LocationFailPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
