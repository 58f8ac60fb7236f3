package app.di.presenter;

import android.app.Application;

import app.contract.EmptyView;
import app.contract.SimpleModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderHomePresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an OrderHomePresenter from its model and view, then sets the four shared dependencies on
 * it through OrderHomePresenterInjector.
 */
public final class OrderHomePresenterFactory implements b_2<OrderHomePresenter> {
  public final a_2<SimpleModel> modelProvider;

  public final a_2<EmptyView> serviceProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public OrderHomePresenterFactory(a_2<SimpleModel> modelProvider,
      a_2<EmptyView> serviceProvider,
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
  public OrderHomePresenter get() {
    // The model and view go through the constructor. The other fields stay unset until the four
    // inject calls below have run.
    OrderHomePresenter instance = new OrderHomePresenter(modelProvider.get(), serviceProvider.get());
    // Each call to get reads every provider again and returns a new presenter; nothing is cached
    // in this factory.
    OrderHomePresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderHomePresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderHomePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderHomePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor. The argument order must match the
   * constructor's parameters.
   */
  public static OrderHomePresenterFactory create(a_2<SimpleModel> modelProvider,
      a_2<EmptyView> serviceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new OrderHomePresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
