/*
 * Produces SaleApplyPresenter objects from six Providers captured at construction. The factory
 * does no work until get is called. get builds the presenter from the SaleItemListModel and
 * SaleItemGridView providers. It then uses SaleApplyPresenterMembersInjector to set the error
 * handler, application, image loader and app manager fields. Every call returns a distinct
 * presenter, querying all six providers once each.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SaleApplyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.SaleItemListModel;
import app.contract.SaleItemGridView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleApplyPresenterFactory implements Factory<SaleApplyPresenter> {
  /**
   * Provides the presenter's first constructor argument. The field is final and fixed by the
   * constructor.
   */
  public final Provider<SaleItemListModel> modelProvider;

  /**
   * Supplies the SaleItemGridView passed second to the presenter constructor.
   */
  public final Provider<SaleItemGridView> repositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers only. A null provider is accepted here and throws a NullPointerException
   * once get uses it.
   */
  public SaleApplyPresenterFactory(Provider<SaleItemListModel> modelProvider,
      Provider<SaleItemGridView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Static helper forwarding to the constructor. Each invocation yields a separate factory.
   */
  public static SaleApplyPresenterFactory create(Provider<SaleItemListModel> modelProvider,
      Provider<SaleItemGridView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SaleApplyPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public SaleApplyPresenter get() {
    // Construction precedes field injection because the inject calls need an existing object.
    SaleApplyPresenter instance = new SaleApplyPresenter(modelProvider.get(), repositoryProvider.get());
    // Dependencies are written in the order error handler, application, image loader, app manager,
    // without null checks on the provider results.
    SaleApplyPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SaleApplyPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SaleApplyPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SaleApplyPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
