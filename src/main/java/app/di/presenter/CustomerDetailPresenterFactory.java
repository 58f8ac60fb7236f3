/*
 * Builds CustomerDetailPresenter objects for Dagger from six providers that are fixed at
 * construction. Each get() call pulls one value from every provider. It passes the model and view
 * to the presenter's constructor, then has CustomerDetailPresenterMembersInjector write the error
 * handler, Application, image loader and app manager into the new object before returning it.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CustomerDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.CustomerModel2;
import app.contract.CustomerDetailView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerDetailPresenterFactory implements Factory<CustomerDetailPresenter> {
  /**
   * The provider fields are final and set only in the constructor, so the factory keeps no
   * presenter of its own.
   */
  public final Provider<CustomerModel2> modelProvider;

  public final Provider<CustomerDetailView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public CustomerDetailPresenterFactory(
      Provider<CustomerModel2> modelProvider,
      Provider<CustomerDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CustomerDetailPresenter get() {
    // Nothing here caches the result, so every call returns a new presenter. Java evaluates
    // arguments left to right, so modelProvider.get() runs before viewProvider.get().
    CustomerDetailPresenter instance =
        new CustomerDetailPresenter(modelProvider.get(), viewProvider.get());
    // These fields are written only after the constructor returns, so the constructor never sees
    // these four values. If any provider throws, the remaining steps are skipped and no presenter
    // is returned.
    CustomerDetailPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    CustomerDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CustomerDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CustomerDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * A static shortcut that passes the same six providers, in the same order, straight to the
   * constructor.
   */
  public static CustomerDetailPresenterFactory create(
      Provider<CustomerModel2> modelProvider,
      Provider<CustomerDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CustomerDetailPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
