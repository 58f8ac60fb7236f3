/*
 * Creates SelectShopAndAddressPresenter objects from six providers fixed at construction. On each
 * get() the AddressDeliveryModel and AddressView providers supply the presenter's constructor
 * arguments, and the error handler, application, image loader and app manager are then written
 * into its fields through SelectShopAndAddressPresenterMembersInjector. Because the class is a
 * Factory, it also acts as a javax.inject Provider, letting other wiring obtain presenters on
 * demand.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SelectShopAndAddressPresenter;

import app.contract.AddressDeliveryModel;
import app.contract.AddressView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectShopAndAddressPresenterFactory implements Factory<SelectShopAndAddressPresenter> {

  /**
   * All six providers are final and set only by the constructor; get() consults each of them every
   * time it runs.
   */
  public final Provider<AddressDeliveryModel> modelProvider;

  public final Provider<AddressView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SelectShopAndAddressPresenterFactory(
    Provider<AddressDeliveryModel> modelProvider,
    Provider<AddressView> viewProvider,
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
   * Static entry point equivalent to the constructor; the argument order must match it, model
   * first and app manager last.
   */
  public static SelectShopAndAddressPresenterFactory create(
    Provider<AddressDeliveryModel> modelProvider,
    Provider<AddressView> viewProvider,
    Provider<RxErrorHandler> rxErrorHandlerProvider,
    Provider<Application> applicationProvider,
    Provider<ImageLoader> imageLoaderProvider,
    Provider<AppManager> appManagerProvider) {
    return new SelectShopAndAddressPresenterFactory(
      modelProvider,
      viewProvider,
      rxErrorHandlerProvider,
      applicationProvider,
      imageLoaderProvider,
      appManagerProvider);
  }

  /**
   * Builds and returns a new presenter on every call and keeps no reference to it.
   */
  @Override
  public SelectShopAndAddressPresenter get() {
    // Only the model and view go through the constructor; the other four values arrive later by
    // field assignment.
    SelectShopAndAddressPresenter selectShopAndAddressPresenter =
        new SelectShopAndAddressPresenter(modelProvider.get(), viewProvider.get());
    // Because this runs after the constructor, the four injected fields are not yet set while the
    // constructor executes.
    SelectShopAndAddressPresenterMembersInjector.injectRxErrorHandler(
        selectShopAndAddressPresenter, rxErrorHandlerProvider.get());
    SelectShopAndAddressPresenterMembersInjector.injectApplication(
        selectShopAndAddressPresenter, applicationProvider.get());
    SelectShopAndAddressPresenterMembersInjector.injectImageLoader(
        selectShopAndAddressPresenter, imageLoaderProvider.get());
    SelectShopAndAddressPresenterMembersInjector.injectAppManager(
        selectShopAndAddressPresenter, appManagerProvider.get());
    return selectShopAndAddressPresenter;
  }
}
