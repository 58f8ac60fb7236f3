package app.di.presenter;

import android.app.Application;

import app.contract.DiscoveryModel2;
import app.contract.DiscoveryView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.DiscoveryCollectorPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a DiscoveryCollectorPresenter from its model and view, then sets the four shared
 * dependencies on it through its injector.
 */
public final class DiscoveryCollectorPresenterFactory implements b_2<DiscoveryCollectorPresenter> {
  public final a_2<DiscoveryModel2> modelProvider;

  public final a_2<DiscoveryView> serviceProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public DiscoveryCollectorPresenterFactory(a_2<DiscoveryModel2> modelProvider,
      a_2<DiscoveryView> serviceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DiscoveryCollectorPresenter get() {
    // The model and view go through the constructor. The other fields stay unset until the four
    // inject calls below have run.
    DiscoveryCollectorPresenter instance = new DiscoveryCollectorPresenter(modelProvider.get(), serviceProvider.get());
    // This injector's setter is named injectErrorHandler, not injectRxErrorHandler as in the
    // factories above, so renaming one side breaks this call.
    DiscoveryCollectorPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    DiscoveryCollectorPresenterInjector.injectApplication(instance, applicationProvider.get());
    DiscoveryCollectorPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DiscoveryCollectorPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor. The argument order must match the
   * constructor's parameters.
   */
  public static DiscoveryCollectorPresenterFactory create(a_2<DiscoveryModel2> modelProvider,
      a_2<DiscoveryView> serviceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new DiscoveryCollectorPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
