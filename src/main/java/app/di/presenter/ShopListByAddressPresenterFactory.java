/*
 * Builds ShopListByAddressPresenter objects for Dagger. On each get(), it fetches a ShopModel and
 * a ShopView for the constructor, then uses ShopListByAddressPresenterInjector to set the RxJava
 * error handler, Application, image loader and app manager on the new presenter. The six providers
 * are fixed when the factory is constructed.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.ShopListByAddressPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.ShopModel;
import app.contract.ShopView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopListByAddressPresenterFactory implements Factory<ShopListByAddressPresenter> {
  /**
   * A final field assigned once by the constructor.
   */
  public final Provider<ShopModel> modelProvider;

  public final Provider<ShopView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public ShopListByAddressPresenterFactory(
      Provider<ShopModel> modelProvider,
      Provider<ShopView> viewProvider,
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
  public ShopListByAddressPresenter get() {
    // A new presenter is returned on every call. Java evaluates arguments left to right, so the
    // model is fetched before the view.
    ShopListByAddressPresenter instance =
        new ShopListByAddressPresenter(modelProvider.get(), viewProvider.get());
    // The error-handler setter here is injectRxErrorHandler rather than injectErrorHandler. All
    // four writes follow construction, so the constructor does not see them, and a provider that
    // throws leaves no presenter returned.
    ShopListByAddressPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ShopListByAddressPresenterInjector.injectApplication(instance, applicationProvider.get());
    ShopListByAddressPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ShopListByAddressPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * A static helper that passes its providers unchanged to the constructor.
   */
  public static ShopListByAddressPresenterFactory create(
      Provider<ShopModel> modelProvider,
      Provider<ShopView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShopListByAddressPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
