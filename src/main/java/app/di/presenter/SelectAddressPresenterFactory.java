/*
 * Supplies a new SelectAddressPresenter from each get() call, built from an AddressHomeModel and
 * an AddressHomeView. SelectAddressPresenterMembersInjector then fills the error handler,
 * application, image loader and app manager. Because values are drawn from providers on every
 * call, whether these objects are shared between presenters is governed by the providers.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.AddressHomeModel;
import app.contract.AddressHomeView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SelectAddressPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SelectAddressPresenter and injects its framework dependencies.
 */
public final class SelectAddressPresenterFactory implements Factory<SelectAddressPresenter> {
  /**
   * Kept as passed in and read only during get().
   */
  public final Provider<AddressHomeModel> modelProvider;

  public final Provider<AddressHomeView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * No null check is made; a null provider fails with a NullPointerException once get() uses it.
   */
  public SelectAddressPresenterFactory(Provider<AddressHomeModel> modelProvider,
      Provider<AddressHomeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
  public SelectAddressPresenter get() {
    // Model and view enter through the constructor, and the four injected fields are written only
    // after it returns.
    SelectAddressPresenter instance = new SelectAddressPresenter(modelProvider.get(), viewProvider.get());
    // If any provider throws from here on, the presenter being built is dropped, not returned.
    SelectAddressPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    SelectAddressPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SelectAddressPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SelectAddressPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; each call builds another factory.
   */
  public static SelectAddressPresenterFactory create(Provider<AddressHomeModel> modelProvider,
      Provider<AddressHomeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SelectAddressPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
