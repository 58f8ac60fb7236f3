/*
 * Builds MainPresenter objects for Dagger. The constructor records six providers. get() constructs
 * the presenter from a VersionModel and a VersionView, then uses MainPresenterInjector to set its
 * error handler, application, image loader and app manager, so the presenter is fully populated
 * only after get() returns.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.VersionModel;
import app.contract.VersionView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.MainPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps only final providers, so a single factory instance can build any number of presenters.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  public final Provider<VersionModel> modelProvider;

  /**
   * Supplies the VersionView passed as the presenter's second constructor argument.
   */
  public final Provider<VersionView> serviceProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public MainPresenterFactory(Provider<VersionModel> modelProvider,
      Provider<VersionView> serviceProvider,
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
   * Returns a new MainPresenter on each call, invoking every provider once. Sharing of the
   * dependencies is up to the providers.
   */
  @Override
  public MainPresenter get() {
    MainPresenter instance = new MainPresenter(modelProvider.get(), serviceProvider.get());
    // The error handler goes through injectErrorHandler. Because injection follows construction,
    // the MainPresenter constructor sees these fields still empty.
    MainPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    MainPresenterInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Builds the factory from the same six providers, in constructor order.
   */
  public static MainPresenterFactory create(Provider<VersionModel> modelProvider,
      Provider<VersionView> serviceProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
