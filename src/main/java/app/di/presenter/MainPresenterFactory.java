package app.di.presenter;

import android.app.Application;

import app.contract.VersionModel;
import app.contract.VersionView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.MainPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MainPresenter from its version model and version view, then sets the four shared
 * dependencies on it through MainPresenterInjector.
 */
public final class MainPresenterFactory implements b_2<MainPresenter> {
  public final a_2<VersionModel> modelProvider;

  public final a_2<VersionView> serviceProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public MainPresenterFactory(a_2<VersionModel> modelProvider,
      a_2<VersionView> serviceProvider,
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
  public MainPresenter get() {
    // The model and view go through the constructor. The other fields stay unset until the four
    // inject calls below have run.
    MainPresenter instance = new MainPresenter(modelProvider.get(), serviceProvider.get());
    // The setter here is named injectErrorHandler; a new presenter is built on every call to get.
    MainPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    MainPresenterInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor. The argument order must match the
   * constructor's parameters.
   */
  public static MainPresenterFactory create(a_2<VersionModel> modelProvider,
      a_2<VersionView> serviceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new MainPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
