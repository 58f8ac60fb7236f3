/*
 * Creates LocationFailPresenter objects for Dagger. The order-address model and the AddressView2
 * view go through the constructor. The error handler, Application, image loader and app manager
 * are then set by LocationFailPresenterMembersInjector. All six values come from providers that
 * are held for the factory's lifetime and queried once per get().
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.LocationFailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.OrderAddressModel;
import app.contract.AddressView2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocationFailPresenterFactory implements Factory<LocationFailPresenter> {
  /**
   * Final fields assigned once in the constructor; each one is read by get() on every call.
   */
  public final Provider<OrderAddressModel> modelProvider;

  public final Provider<AddressView2> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public LocationFailPresenterFactory(
      Provider<OrderAddressModel> modelProvider,
      Provider<AddressView2> viewProvider,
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
  public LocationFailPresenter get() {
    // A fresh presenter is made on every get() call; nothing is reused between calls.
    LocationFailPresenter instance =
        new LocationFailPresenter(modelProvider.get(), viewProvider.get());
    // Injection follows construction, so the constructor runs while these four fields are not yet
    // set by this factory. A provider that throws ends the call with no presenter returned.
    LocationFailPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    LocationFailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LocationFailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LocationFailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * A convenience entry point that forwards all six providers unchanged to the constructor.
   */
  public static LocationFailPresenterFactory create(
      Provider<OrderAddressModel> modelProvider,
      Provider<AddressView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LocationFailPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
