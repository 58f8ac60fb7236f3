package app.di.presenter;

import android.app.Application;

import app.contract.AddressShopModel;
import app.contract.AddressShopView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.ShopListPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ShopListPresenter from its model and view, then sets the four shared dependencies on it
 * through ShopListPresenterInjector.
 */
public final class ShopListPresenterFactory implements b_2<ShopListPresenter> {
  public final a_2<AddressShopModel> modelProvider;

  public final a_2<AddressShopView> serviceProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public ShopListPresenterFactory(a_2<AddressShopModel> modelProvider,
      a_2<AddressShopView> serviceProvider,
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
  public ShopListPresenter get() {
    // The model and view go through the constructor. The other fields stay unset until the four
    // inject calls below have run.
    ShopListPresenter instance = new ShopListPresenter(modelProvider.get(), serviceProvider.get());
    // Each call to get reads every provider again and returns a new presenter; nothing is cached
    // in this factory.
    ShopListPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ShopListPresenterInjector.injectApplication(instance, applicationProvider.get());
    ShopListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ShopListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor. The argument order must match the
   * constructor's parameters.
   */
  public static ShopListPresenterFactory create(a_2<AddressShopModel> modelProvider,
      a_2<AddressShopView> serviceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new ShopListPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
