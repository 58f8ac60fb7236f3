package app.di.presenter;

import android.app.Application;

import app.contract.LoginModel2;
import app.contract.UserView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.LoginPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a LoginPresenter from its model and view, then sets the four shared dependencies on it
 * through LoginPresenterInjector.
 */
public final class LoginPresenterFactory implements b_2<LoginPresenter> {
  public final a_2<LoginModel2> modelProvider;

  public final a_2<UserView> serviceProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public LoginPresenterFactory(a_2<LoginModel2> modelProvider,
      a_2<UserView> serviceProvider,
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
  public LoginPresenter get() {
    // The model and view go through the constructor. The other fields stay unset until the four
    // inject calls below have run.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), serviceProvider.get());
    // Each call to get reads every provider again and returns a new presenter; nothing is cached
    // in this factory.
    LoginPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    LoginPresenterInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor. The argument order must match the
   * constructor's parameters.
   */
  public static LoginPresenterFactory create(a_2<LoginModel2> modelProvider,
      a_2<UserView> serviceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new LoginPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
