package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderDetailPresenter;

import d.c.b_2;

import f.a.a_2;

import app.contract.OrderDetailModel3;
import app.contract.OrderView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an OrderDetailPresenter on each get call, using an OrderDetailModel3 and an OrderView for
 * the constructor and setting four fields afterwards.
 */
public final class OrderDetailPresenterFactory implements b_2<OrderDetailPresenter> {
  public final a_2<OrderDetailModel3> modelProvider;

  public final a_2<OrderView> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public OrderDetailPresenterFactory(
      a_2<OrderDetailModel3> modelProvider,
      a_2<OrderView> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // A new presenter is made each call; whether dependencies are shared rests with the providers.
    OrderDetailPresenter instance =
        new OrderDetailPresenter(modelProvider.get(), viewProvider.get());
    // The constructor has already run, so code inside it cannot see these four fields.
    OrderDetailPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OrderDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers; none is called until get.
   */
  public static OrderDetailPresenterFactory create(
      a_2<OrderDetailModel3> modelProvider,
      a_2<OrderView> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new OrderDetailPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
