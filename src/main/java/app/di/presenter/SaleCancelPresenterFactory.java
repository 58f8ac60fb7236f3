/*
 * Makes SaleCancelPresenter objects on demand from six stored Providers. Creating the factory
 * resolves nothing. Each get call passes the SaleItemPageModel and SaleItemPageView provider
 * results to the presenter constructor. It then assigns the error handler, application, image
 * loader and app manager through SaleCancelPresenterInjector. A new presenter is returned on every
 * call, never a shared one.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SaleCancelPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.SaleItemPageModel;
import app.contract.SaleItemPageView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleCancelPresenterFactory implements Factory<SaleCancelPresenter> {
  /**
   * Resolved per get call into the first presenter constructor argument. The field is final and
   * set once.
   */
  public final Provider<SaleItemPageModel> modelProvider;

  /**
   * Supplies the SaleItemPageView passed second to the presenter constructor.
   */
  public final Provider<SaleItemPageView> repositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * No validation happens here. A null provider only fails when get calls it, raising a
   * NullPointerException.
   */
  public SaleCancelPresenterFactory(Provider<SaleItemPageModel> modelProvider,
      Provider<SaleItemPageView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Static shortcut equivalent to calling the constructor. Each call creates a new factory.
   */
  public static SaleCancelPresenterFactory create(Provider<SaleItemPageModel> modelProvider,
      Provider<SaleItemPageView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SaleCancelPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public SaleCancelPresenter get() {
    // The instance must be built before the four injections can write into it. Each provider is
    // consulted once per call.
    SaleCancelPresenter instance = new SaleCancelPresenter(modelProvider.get(), repositoryProvider.get());
    // Fields are filled in the order error handler, application, image loader, app manager, with
    // provider results stored as returned.
    SaleCancelPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SaleCancelPresenterInjector.injectApplication(instance, applicationProvider.get());
    SaleCancelPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SaleCancelPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
