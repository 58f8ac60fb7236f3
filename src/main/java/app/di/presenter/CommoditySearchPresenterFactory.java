/*
 * Produces CommoditySearchPresenter objects on demand. It holds six Providers and touches none of
 * them until get is called. get resolves the SearchModel3 and SearchView2 providers for the
 * presenter constructor. It then pushes the error handler, application, image loader and app
 * manager into the instance via CommoditySearchPresenterInjector. A new presenter is created on
 * every call, with six provider lookups each time.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CommoditySearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.SearchModel3;
import app.contract.SearchView2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommoditySearchPresenterFactory implements Factory<CommoditySearchPresenter> {
  /**
   * Feeds the first presenter constructor argument. The field is final and set once, when the
   * factory is built.
   */
  public final Provider<SearchModel3> modelProvider;

  /**
   * Provides the SearchView2 handed to the presenter constructor as its second argument.
   */
  public final Provider<SearchView2> repositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Assigns the providers without validation, so a null one surfaces only later, as a
   * NullPointerException inside get.
   */
  public CommoditySearchPresenterFactory(Provider<SearchModel3> modelProvider,
      Provider<SearchView2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Static equivalent of the constructor. Each call builds a new factory around the given
   * providers.
   */
  public static CommoditySearchPresenterFactory create(Provider<SearchModel3> modelProvider,
      Provider<SearchView2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CommoditySearchPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public CommoditySearchPresenter get() {
    // The instance must exist before any field injection, which is why construction precedes the
    // four inject calls.
    CommoditySearchPresenter instance = new CommoditySearchPresenter(modelProvider.get(), repositoryProvider.get());
    // Injection order is error handler, application, image loader, app manager. Provider results
    // are passed straight through without null checks.
    CommoditySearchPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CommoditySearchPresenterInjector.injectApplication(instance, applicationProvider.get());
    CommoditySearchPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CommoditySearchPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
