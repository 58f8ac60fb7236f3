/*
 * Builds OrderDAcceptPresenter objects from six Providers kept by the factory. Nothing is resolved
 * until get runs. get first creates the presenter from the OrderModel and OrderView2 provider
 * results. It then fills in the error handler, application, image loader and app manager via
 * OrderDAcceptPresenterInjector. Each call constructs a fresh presenter, so two calls give two
 * distinct objects and twelve provider lookups.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderDAcceptPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.OrderModel;
import app.contract.OrderView2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDAcceptPresenterFactory implements Factory<OrderDAcceptPresenter> {
  /**
   * Resolved on each get call into the presenter's first constructor argument. The field is final
   * and set once.
   */
  public final Provider<OrderModel> modelProvider;

  /**
   * Supplies the OrderView2 handed to the presenter constructor as its second argument.
   */
  public final Provider<OrderView2> repositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers without validation. A null provider fails only in get, with a
   * NullPointerException.
   */
  public OrderDAcceptPresenterFactory(Provider<OrderModel> modelProvider,
      Provider<OrderView2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static alternative to the constructor. It returns a newly built factory every time it is
   * called.
   */
  public static OrderDAcceptPresenterFactory create(Provider<OrderModel> modelProvider,
      Provider<OrderView2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderDAcceptPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public OrderDAcceptPresenter get() {
    // Member injection requires an existing instance, so construction must come first.
    OrderDAcceptPresenter instance = new OrderDAcceptPresenter(modelProvider.get(), repositoryProvider.get());
    // Injection order is error handler, application, image loader, app manager. Each value is
    // stored exactly as its provider returns it.
    OrderDAcceptPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderDAcceptPresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderDAcceptPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderDAcceptPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
