/*
 * Builds AddressToManagePresenter objects for Dagger from six stored providers. get() constructs
 * the presenter from an AddressToModel and an AddressToView. It then routes the error handler,
 * application, image loader and app manager through AddressToManagePresenterInjector, so those
 * four fields are filled only after construction.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.AddressToModel;
import app.contract.AddressToView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.AddressToManagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Its only state is the six final providers set once in the constructor, which makes repeated
 * get() calls independent of each other.
 */
public final class AddressToManagePresenterFactory implements Factory<AddressToManagePresenter> {
  public final Provider<AddressToModel> modelProvider;

  /**
   * Supplies the AddressToView that becomes the presenter's second constructor argument.
   */
  public final Provider<AddressToView> serviceProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public AddressToManagePresenterFactory(Provider<AddressToModel> modelProvider,
      Provider<AddressToView> serviceProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a new presenter on every call and asks each provider exactly once per call. Sharing of
   * the pulled objects depends on the providers alone.
   */
  @Override
  public AddressToManagePresenter get() {
    AddressToManagePresenter instance = new AddressToManagePresenter(modelProvider.get(), serviceProvider.get());
    // The error handler goes through injectErrorHandler, not injectRxErrorHandler. All four
    // injector calls run after the constructor, so the constructor must not rely on these fields.
    AddressToManagePresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    AddressToManagePresenterInjector.injectApplication(instance, applicationProvider.get());
    AddressToManagePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddressToManagePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Mirrors the constructor argument for argument, so callers can build the factory without new.
   */
  public static AddressToManagePresenterFactory create(Provider<AddressToModel> modelProvider,
      Provider<AddressToView> serviceProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddressToManagePresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
