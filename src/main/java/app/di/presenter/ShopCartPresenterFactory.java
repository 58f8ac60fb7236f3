/*
 * Creates ShopCartPresenter objects for Dagger. get() takes a ShopCartModel2 model and a
 * CouponView2 view from their providers for the constructor, then lets
 * ShopCartPresenterMembersInjector set the error handler, Application, image loader and app
 * manager. The six providers are stored once and queried on every call.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.ShopCartPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.ShopCartModel2;
import app.contract.CouponView2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopCartPresenterFactory implements Factory<ShopCartPresenter> {
  /**
   * Final, and set only in the constructor.
   */
  public final Provider<ShopCartModel2> modelProvider;

  public final Provider<CouponView2> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public ShopCartPresenterFactory(
      Provider<ShopCartModel2> modelProvider,
      Provider<CouponView2> viewProvider,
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
  public ShopCartPresenter get() {
    // Each call yields a new presenter, since nothing is cached. The model is obtained before the
    // view.
    ShopCartPresenter instance = new ShopCartPresenter(modelProvider.get(), viewProvider.get());
    // Runs after construction, so the presenter's constructor cannot see these four values. A
    // provider failure stops the sequence and nothing is returned.
    ShopCartPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ShopCartPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ShopCartPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ShopCartPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * A static factory method that forwards the same six providers straight to the constructor.
   */
  public static ShopCartPresenterFactory create(
      Provider<ShopCartModel2> modelProvider,
      Provider<CouponView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShopCartPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
