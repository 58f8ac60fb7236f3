/*
 * Builds ShopListPresenter objects for Dagger. The constructor stores six providers. get() creates
 * the presenter from an AddressShopModel and an AddressShopView, then has
 * ShopListPresenterInjector fill its m-prefixed error handler, application, image loader and app
 * manager fields. The presenter is complete only after get() returns.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.AddressShopModel;
import app.contract.AddressShopView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.ShopListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only six final providers, so repeated get() calls carry no state from one to the next.
 */
public final class ShopListPresenterFactory implements Factory<ShopListPresenter> {
  public final Provider<AddressShopModel> modelProvider;

  /**
   * Supplies the AddressShopView passed as the presenter's second constructor argument.
   */
  public final Provider<AddressShopView> serviceProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public ShopListPresenterFactory(Provider<AddressShopModel> modelProvider,
      Provider<AddressShopView> serviceProvider,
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
   * Returns a new ShopListPresenter on each call, reading each provider once. Whether presenters
   * share these dependencies depends on the providers.
   */
  @Override
  public ShopListPresenter get() {
    ShopListPresenter instance = new ShopListPresenter(modelProvider.get(), serviceProvider.get());
    // Injection happens after the constructor returns, so constructor code sees the four injected
    // fields unset.
    ShopListPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ShopListPresenterInjector.injectApplication(instance, applicationProvider.get());
    ShopListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ShopListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the constructor's six providers in the same order.
   */
  public static ShopListPresenterFactory create(Provider<AddressShopModel> modelProvider,
      Provider<AddressShopView> serviceProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShopListPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
