package app.di.presenter;

import android.app.Application;

import app.contract.SearchModel2;
import app.contract.SearchView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SearchNumPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SearchNumPresenter from its model and view, then sets the four shared dependencies on
 * it through SearchNumPresenterInjector.
 */
public final class SearchNumPresenterFactory implements b_2<SearchNumPresenter> {
  public final a_2<SearchModel2> modelProvider;

  public final a_2<SearchView> serviceProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public SearchNumPresenterFactory(a_2<SearchModel2> modelProvider,
      a_2<SearchView> serviceProvider,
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
  public SearchNumPresenter get() {
    // The model and view go through the constructor. The other fields stay unset until the four
    // inject calls below have run.
    SearchNumPresenter instance = new SearchNumPresenter(modelProvider.get(), serviceProvider.get());
    // Each call to get reads every provider again and returns a new presenter; nothing is cached
    // in this factory.
    SearchNumPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SearchNumPresenterInjector.injectApplication(instance, applicationProvider.get());
    SearchNumPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchNumPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor. The argument order must match the
   * constructor's parameters.
   */
  public static SearchNumPresenterFactory create(a_2<SearchModel2> modelProvider,
      a_2<SearchView> serviceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new SearchNumPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
