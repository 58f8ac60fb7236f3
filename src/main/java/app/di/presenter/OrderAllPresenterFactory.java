/*
 * Supplies new OrderAllPresenter objects on each get call. The six Providers are only stored at
 * creation. get resolves the PayModel2 and PayView providers as the presenter's constructor
 * arguments. It then sets four more dependencies through OrderAllPresenterMembersInjector, in this
 * order: error handler, application, image loader, app manager. No presenter is reused between
 * calls.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderAllPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.PayModel2;
import app.contract.PayView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderAllPresenterFactory implements Factory<OrderAllPresenter> {
  /**
   * Yields the first presenter constructor argument. The field is final and assigned only in the
   * constructor.
   */
  public final Provider<PayModel2> modelProvider;

  /**
   * Supplies the PayView passed second to the presenter constructor.
   */
  public final Provider<PayView> repositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * No argument checks are made. A null provider is only noticed when get calls it and a
   * NullPointerException is raised.
   */
  public OrderAllPresenterFactory(Provider<PayModel2> modelProvider,
      Provider<PayView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Static wrapper around the constructor. Each call creates an independent factory.
   */
  public static OrderAllPresenterFactory create(Provider<PayModel2> modelProvider,
      Provider<PayView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderAllPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public OrderAllPresenter get() {
    // The object must exist before any of the four injections, so construction comes first. Each
    // provider is read once per call.
    OrderAllPresenter instance = new OrderAllPresenter(modelProvider.get(), repositoryProvider.get());
    // Values returned by the providers are stored as is, without null checks.
    OrderAllPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderAllPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OrderAllPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderAllPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
