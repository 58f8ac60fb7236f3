/*
 * Produces SelectShopPresenter objects from six providers kept in final fields. Each get() takes a
 * ShopListModel2 and a ShopListView for the presenter's constructor, then passes the error
 * handler, application, image loader and app manager to SelectShopPresenterMembersInjector to be
 * set on the new presenter. Being a Factory, it also serves as a javax.inject Provider for other
 * wiring that needs a presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SelectShopPresenter;

import app.contract.ShopListModel2;
import app.contract.ShopListView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectShopPresenterFactory implements Factory<SelectShopPresenter> {

  /**
   * Fixed by the constructor; get() asks all six providers for a value on each call.
   */
  public final Provider<ShopListModel2> modelProvider;

  public final Provider<ShopListView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SelectShopPresenterFactory(
    Provider<ShopListModel2> modelProvider,
    Provider<ShopListView> viewProvider,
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
   * Static counterpart of the constructor; it takes the same providers in the same order and keeps
   * them as given.
   */
  public static SelectShopPresenterFactory create(
    Provider<ShopListModel2> modelProvider,
    Provider<ShopListView> viewProvider,
    Provider<RxErrorHandler> rxErrorHandlerProvider,
    Provider<Application> applicationProvider,
    Provider<ImageLoader> imageLoaderProvider,
    Provider<AppManager> appManagerProvider) {
    return new SelectShopPresenterFactory(
      modelProvider,
      viewProvider,
      rxErrorHandlerProvider,
      applicationProvider,
      imageLoaderProvider,
      appManagerProvider);
  }

  /**
   * Every call yields a new presenter and calls each provider's get() exactly once.
   */
  @Override
  public SelectShopPresenter get() {
    SelectShopPresenter selectShopPresenter =
        new SelectShopPresenter(modelProvider.get(), viewProvider.get());
    // Unlike most factories here, the error handler goes through injectErrorHandler; it runs after
    // the constructor, so the presenter cannot use it during construction.
    SelectShopPresenterMembersInjector.injectErrorHandler(
        selectShopPresenter, rxErrorHandlerProvider.get());
    SelectShopPresenterMembersInjector.injectApplication(
        selectShopPresenter, applicationProvider.get());
    SelectShopPresenterMembersInjector.injectImageLoader(
        selectShopPresenter, imageLoaderProvider.get());
    SelectShopPresenterMembersInjector.injectAppManager(
        selectShopPresenter, appManagerProvider.get());
    return selectShopPresenter;
  }
}
