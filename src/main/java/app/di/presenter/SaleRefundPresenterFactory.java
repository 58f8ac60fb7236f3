/*
 * Produces a SaleRefundPresenter on each get call. A SaleItemSearchModel and a SaleItemTabView are
 * passed to its constructor. Then SaleRefundPresenterInjector writes the error handler,
 * application, image loader and app manager into the new presenter. The six providers are captured
 * once and are never changed afterwards.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SaleRefundPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleRefundPresenterFactory implements Factory<SaleRefundPresenter> {
  /**
   * Supplies the SaleItemSearchModel constructor argument. This and the five other provider fields
   * are set only in the constructor.
   */
  public final Provider<app.contract.SaleItemSearchModel> firstProvider;

  public final Provider<app.contract.SaleItemTabView> secondProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SaleRefundPresenterFactory(Provider<app.contract.SaleItemSearchModel> firstProvider, Provider<app.contract.SaleItemTabView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SaleRefundPresenter get() {
    // The presenter is constructed before any of the four fields is injected, so its constructor
    // runs with them unset. Each get call asks every provider once and returns a distinct
    // presenter.
    SaleRefundPresenter instance = new SaleRefundPresenter(firstProvider.get(), secondProvider.get());
    SaleRefundPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SaleRefundPresenterInjector.injectApplication(instance, applicationProvider.get());
    SaleRefundPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SaleRefundPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static creator with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static SaleRefundPresenterFactory create(Provider<app.contract.SaleItemSearchModel> firstProvider, Provider<app.contract.SaleItemTabView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SaleRefundPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
