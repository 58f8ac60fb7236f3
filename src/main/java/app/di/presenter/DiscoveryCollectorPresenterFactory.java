/*
 * Builds DiscoveryCollectorPresenter objects for Dagger. The constructor captures six providers.
 * get() creates the presenter from a DiscoveryModel2 and a DiscoveryView, then hands four
 * framework objects to DiscoveryCollectorPresenterInjector so they land in the presenter's fields.
 * A caller therefore gets a fully wired presenter only from get(), not from the presenter's
 * constructor.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.DiscoveryModel2;
import app.contract.DiscoveryView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.DiscoveryCollectorPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All fields are final providers set once, so get() can be called repeatedly with no state carried
 * between calls.
 */
public final class DiscoveryCollectorPresenterFactory implements Factory<DiscoveryCollectorPresenter> {
  public final Provider<DiscoveryModel2> modelProvider;

  /**
   * Supplies the DiscoveryView that becomes the presenter's second constructor argument.
   */
  public final Provider<DiscoveryView> serviceProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public DiscoveryCollectorPresenterFactory(Provider<DiscoveryModel2> modelProvider,
      Provider<DiscoveryView> serviceProvider,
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
   * Creates a fresh presenter per call, pulling one value from each provider. Any sharing of those
   * values between presenters comes from the providers themselves.
   */
  @Override
  public DiscoveryCollectorPresenter get() {
    DiscoveryCollectorPresenter instance = new DiscoveryCollectorPresenter(modelProvider.get(), serviceProvider.get());
    // The error handler is passed through injectErrorHandler. These four calls happen after
    // construction, so the constructor cannot use the injected fields.
    DiscoveryCollectorPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    DiscoveryCollectorPresenterInjector.injectApplication(instance, applicationProvider.get());
    DiscoveryCollectorPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DiscoveryCollectorPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static factory method with the constructor's exact parameter list and order.
   */
  public static DiscoveryCollectorPresenterFactory create(Provider<DiscoveryModel2> modelProvider,
      Provider<DiscoveryView> serviceProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DiscoveryCollectorPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
