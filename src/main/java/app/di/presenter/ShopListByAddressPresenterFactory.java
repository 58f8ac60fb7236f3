package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.ShopListByAddressPresenter;

import d.c.b_2;

import f.a.a_2;

import app.contract.ShopModel;
import app.contract.ShopView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ShopListByAddressPresenter from a ShopModel and a ShopView, then sets four framework
 * fields on each get call.
 */
public final class ShopListByAddressPresenterFactory implements b_2<ShopListByAddressPresenter> {
  public final a_2<ShopModel> modelProvider;

  public final a_2<ShopView> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public ShopListByAddressPresenterFactory(
      a_2<ShopModel> modelProvider,
      a_2<ShopView> viewProvider,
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
  public ShopListByAddressPresenter get() {
    // Every get makes a new presenter and calls all six providers again.
    ShopListByAddressPresenter instance =
        new ShopListByAddressPresenter(modelProvider.get(), viewProvider.get());
    // This goes through ShopListByAddressPresenterInjector and its injectRxErrorHandler method,
    // whose names differ from the MembersInjector pattern the other factories use; the field is
    // still set only after construction.
    ShopListByAddressPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ShopListByAddressPresenterInjector.injectApplication(instance, applicationProvider.get());
    ShopListByAddressPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ShopListByAddressPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers; none is called until get.
   */
  public static ShopListByAddressPresenterFactory create(
      a_2<ShopModel> modelProvider,
      a_2<ShopView> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new ShopListByAddressPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
