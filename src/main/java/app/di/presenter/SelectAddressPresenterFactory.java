package app.di.presenter;

import android.app.Application;

import app.contract.AddressHomeModel;
import app.contract.AddressHomeView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SelectAddressPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SelectAddressPresenter and injects its framework dependencies.
 */
public final class SelectAddressPresenterFactory implements b_2<SelectAddressPresenter> {
  /**
   * Address presenter model provider; it is held and resolved again on each get().
   */
  public final a_2<AddressHomeModel> modelProvider;

  public final a_2<AddressHomeView> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * Only stores the six providers; none is invoked here.
   */
  public SelectAddressPresenterFactory(a_2<AddressHomeModel> modelProvider,
      a_2<AddressHomeView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
  public SelectAddressPresenter get() {
    // Model and view are injected through the constructor before any field injection.
    SelectAddressPresenter instance = new SelectAddressPresenter(modelProvider.get(), viewProvider.get());
    // The four field injections follow construction, so these values are null inside the
    // constructor.
    SelectAddressPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    SelectAddressPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SelectAddressPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SelectAddressPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // A new presenter on every call; no caching.
    return instance;
  }

  /**
   * Static form of the constructor, taking the same argument order.
   */
  public static SelectAddressPresenterFactory create(a_2<AddressHomeModel> modelProvider,
      a_2<AddressHomeView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new SelectAddressPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
