/*
 * Creates InvoiceInfoPresenter objects whenever get is called, using six Providers captured at
 * construction. Nothing is resolved up front. get passes the InvoiceModel and InvoiceView results
 * to the presenter constructor. It then assigns the error handler, application, image loader and
 * app manager through InvoiceInfoPresenterInjector. Because every call runs new, a caller invoking
 * get three times receives three separate presenters and triggers eighteen provider lookups.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.InvoiceInfoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.InvoiceModel;
import app.contract.InvoiceView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceInfoPresenterFactory implements Factory<InvoiceInfoPresenter> {
  /**
   * Source of the first presenter constructor argument. The field is final and set only in the
   * constructor.
   */
  public final Provider<InvoiceModel> modelProvider;

  /**
   * Supplies the InvoiceView given to the presenter constructor as its second argument.
   */
  public final Provider<InvoiceView> repositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers. A null one is not rejected here and fails in get with a
   * NullPointerException.
   */
  public InvoiceInfoPresenterFactory(Provider<InvoiceModel> modelProvider,
      Provider<InvoiceView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Static shortcut that forwards all six providers to the constructor and returns the new
   * factory.
   */
  public static InvoiceInfoPresenterFactory create(Provider<InvoiceModel> modelProvider,
      Provider<InvoiceView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new InvoiceInfoPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public InvoiceInfoPresenter get() {
    // Construction precedes member injection because the inject calls write into this instance.
    InvoiceInfoPresenter instance = new InvoiceInfoPresenter(modelProvider.get(), repositoryProvider.get());
    // Fields are injected in the order error handler, application, image loader, app manager.
    // Provider results, null included, pass through unchecked.
    InvoiceInfoPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    InvoiceInfoPresenterInjector.injectApplication(instance, applicationProvider.get());
    InvoiceInfoPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InvoiceInfoPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
