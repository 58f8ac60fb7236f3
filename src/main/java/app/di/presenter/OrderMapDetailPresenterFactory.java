package app.di.presenter;

import android.app.Application;

import app.contract.OrderDetailModel2;
import app.contract.OrderDetailView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderMapDetailPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an OrderMapDetailPresenter from its order detail model and view, then sets the four
 * shared dependencies on it through its injector.
 */
public final class OrderMapDetailPresenterFactory implements b_2<OrderMapDetailPresenter> {
  public final a_2<OrderDetailModel2> modelProvider;

  public final a_2<OrderDetailView> serviceProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public OrderMapDetailPresenterFactory(a_2<OrderDetailModel2> modelProvider,
      a_2<OrderDetailView> serviceProvider,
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
  public OrderMapDetailPresenter get() {
    // The model and view go through the constructor. The other fields stay unset until the four
    // inject calls below have run.
    OrderMapDetailPresenter instance = new OrderMapDetailPresenter(modelProvider.get(), serviceProvider.get());
    // This injector's setter is named injectErrorHandler, not injectRxErrorHandler as in the
    // factories above, so renaming one side breaks this call.
    OrderMapDetailPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderMapDetailPresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderMapDetailPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderMapDetailPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor. The argument order must match the
   * constructor's parameters.
   */
  public static OrderMapDetailPresenterFactory create(a_2<OrderDetailModel2> modelProvider,
      a_2<OrderDetailView> serviceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new OrderMapDetailPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
