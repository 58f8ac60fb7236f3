package app.di.presenter;

import android.app.Application;

import app.shop.mvp.core.contract.MoreShopModel;
import app.shop.mvp.core.contract.MoreShopView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.MoreShopPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MoreShopPresenter and injects its framework dependencies.
 */
public final class MoreShopPresenterFactory implements b_2<MoreShopPresenter> {
  /**
   * Providers are kept, not their values, so each get() resolves them again.
   */
  public final a_2<MoreShopModel> modelProvider;

  public final a_2<MoreShopView> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * Stores providers only; no dependency is resolved at construction time.
   */
  public MoreShopPresenterFactory(a_2<MoreShopModel> modelProvider,
      a_2<MoreShopView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MoreShopPresenter get() {
    // Model and view are passed to the constructor before any field injection.
    MoreShopPresenter instance = new MoreShopPresenter(modelProvider.get(), viewProvider.get());
    // Error handler, application, image loader and app manager are set only after construction, so
    // the constructor cannot use them.
    MoreShopPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    MoreShopPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MoreShopPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MoreShopPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Every call yields a separate presenter; nothing is reused.
    return instance;
  }

  /**
   * Static shortcut for the constructor with identical parameter order.
   */
  public static MoreShopPresenterFactory create(a_2<MoreShopModel> modelProvider,
      a_2<MoreShopView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new MoreShopPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
