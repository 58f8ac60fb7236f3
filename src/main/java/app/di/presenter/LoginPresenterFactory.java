/*
 * Builds LoginPresenter objects for Dagger. The constructor stores six providers. get() builds the
 * presenter from a LoginModel2 and a UserView, then lets LoginPresenterInjector assign the error
 * handler, application, image loader and app manager, so those fields are set only after
 * construction.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.LoginModel2;
import app.contract.UserView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.LoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Its state is limited to six final providers, so concurrent or repeated get() calls do not affect
 * one another through the factory.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  public final Provider<LoginModel2> modelProvider;

  /**
   * Supplies the UserView passed as the presenter's second constructor argument.
   */
  public final Provider<UserView> serviceProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public LoginPresenterFactory(Provider<LoginModel2> modelProvider,
      Provider<UserView> serviceProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call returns a new LoginPresenter and reads every provider once. Whether the values are
   * shared depends on the providers.
   */
  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), serviceProvider.get());
    // Runs after the constructor, so the injected fields are unset during LoginPresenter
    // construction.
    LoginPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    LoginPresenterInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same six providers.
   */
  public static LoginPresenterFactory create(Provider<LoginModel2> modelProvider,
      Provider<UserView> serviceProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
