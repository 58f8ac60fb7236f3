/*
 * Builds a new MyCouponPresenter per get() call from a CouponModel and a CouponView. It then uses
 * MyCouponPresenterMembersInjector to set the error handler via injectRxErrorHandler, plus the
 * application, image loader and app manager. No instances are held, so sharing between presenters
 * follows from the providers supplied.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CouponModel;
import app.contract.CouponView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.MyCouponPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MyCouponPresenter and injects its framework dependencies.
 */
public final class MyCouponPresenterFactory implements Factory<MyCouponPresenter> {
  /**
   * Each provider is read once for every presenter get() builds.
   */
  public final Provider<CouponModel> modelProvider;

  public final Provider<CouponView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * No null checks; a null provider fails only when get() dereferences it.
   */
  public MyCouponPresenterFactory(Provider<CouponModel> modelProvider,
      Provider<CouponView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MyCouponPresenter get() {
    // Model and view are passed in before construction, but the four fields below are assigned
    // after the constructor finishes.
    MyCouponPresenter instance = new MyCouponPresenter(modelProvider.get(), viewProvider.get());
    // An exception from any provider abandons this presenter before it is returned.
    MyCouponPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MyCouponPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyCouponPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyCouponPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor that creates a new factory on every call.
   */
  public static MyCouponPresenterFactory create(Provider<CouponModel> modelProvider,
      Provider<CouponView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyCouponPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
