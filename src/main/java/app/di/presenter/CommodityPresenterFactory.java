/*
 * Builds CommodityPresenter instances from six stored Providers. The constructor and create only
 * keep the providers and resolve nothing. Each get call resolves the model and view and hands them
 * to the presenter constructor. It then writes the error handler, application, image loader and
 * app manager into the new object through CommodityPresenterMembersInjector. Every get call yields
 * a distinct presenter, so two calls make twelve provider lookups in total.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CommodityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.CommodityModel2;
import app.contract.CommodityView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommodityPresenterFactory implements Factory<CommodityPresenter> {
  /**
   * Its value becomes the presenter's first constructor argument. Like the other provider fields,
   * it is final and assigned only in the constructor.
   */
  public final Provider<CommodityModel2> modelProvider;

  /**
   * Supplies the CommodityView that get passes as the second constructor argument.
   */
  public final Provider<CommodityView> repositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Nothing is checked here. A null provider is stored as given and only fails, with a
   * NullPointerException, when get first calls it.
   */
  public CommodityPresenterFactory(Provider<CommodityModel2> modelProvider,
      Provider<CommodityView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Static shortcut for the constructor with the same argument order. It caches nothing, so each
   * call returns a separate factory.
   */
  public static CommodityPresenterFactory create(Provider<CommodityModel2> modelProvider,
      Provider<CommodityView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CommodityPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public CommodityPresenter get() {
    // Construction must come first because every member injection below needs an existing instance
    // to write into.
    CommodityPresenter instance = new CommodityPresenter(modelProvider.get(), repositoryProvider.get());
    // Fields are filled in a fixed order: error handler, application, image loader, app manager.
    // Whatever each provider returns, null included, is stored unchecked.
    CommodityPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CommodityPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CommodityPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CommodityPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
