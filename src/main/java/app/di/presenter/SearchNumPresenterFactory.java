/*
 * Builds SearchNumPresenter objects for Dagger. The constructor stores six providers. get()
 * creates the presenter from a SearchModel2 and a SearchView, then calls
 * SearchNumPresenterInjector to set the error handler, application, image loader and app manager
 * fields, so those are present only after get() finishes.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.SearchModel2;
import app.contract.SearchView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SearchNumPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps nothing but final providers, so one factory can build many presenters independently.
 */
public final class SearchNumPresenterFactory implements Factory<SearchNumPresenter> {
  public final Provider<SearchModel2> modelProvider;

  /**
   * Supplies the SearchView passed as the presenter's second constructor argument.
   */
  public final Provider<SearchView> serviceProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SearchNumPresenterFactory(Provider<SearchModel2> modelProvider,
      Provider<SearchView> serviceProvider,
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
   * Each call returns a fresh presenter and invokes all six providers once. Sharing of the
   * returned dependencies is decided by the providers.
   */
  @Override
  public SearchNumPresenter get() {
    SearchNumPresenter instance = new SearchNumPresenter(modelProvider.get(), serviceProvider.get());
    // Field injection follows construction, so these four fields are still unset while the
    // SearchNumPresenter constructor runs.
    SearchNumPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SearchNumPresenterInjector.injectApplication(instance, applicationProvider.get());
    SearchNumPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchNumPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Builds the factory from the same six providers, in constructor order.
   */
  public static SearchNumPresenterFactory create(Provider<SearchModel2> modelProvider,
      Provider<SearchView> serviceProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchNumPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
