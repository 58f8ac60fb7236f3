package app.di.presenter;

import android.app.Application;

import app.contract.CouponModel;
import app.contract.CouponView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.MyCouponPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MyCouponPresenter and injects its framework dependencies.
 */
public final class MyCouponPresenterFactory implements b_2<MyCouponPresenter> {
  /**
   * Coupon model provider, resolved anew each time get() runs.
   */
  public final a_2<CouponModel> modelProvider;

  public final a_2<CouponView> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * Stores providers only, deferring every resolution to get().
   */
  public MyCouponPresenterFactory(a_2<CouponModel> modelProvider,
      a_2<CouponView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
  public MyCouponPresenter get() {
    // Constructor takes model and view before any field injection.
    MyCouponPresenter instance = new MyCouponPresenter(modelProvider.get(), viewProvider.get());
    // Uses injectRxErrorHandler, so these fields are set only after construction finishes.
    MyCouponPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MyCouponPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyCouponPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyCouponPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Every call returns a new presenter.
    return instance;
  }

  /**
   * Static shortcut taking the same parameter order as the constructor.
   */
  public static MyCouponPresenterFactory create(a_2<CouponModel> modelProvider,
      a_2<CouponView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new MyCouponPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
