/*
 * Creates SettingAccountPresenter objects on demand from six Providers stored at construction. No
 * provider is touched until get. get resolves the ProductEmptyModel and ShopEmptyView providers as
 * the presenter's constructor arguments. It then sets the error handler, application, image loader
 * and app manager via SettingAccountPresenterMembersInjector. Each call yields a fresh presenter,
 * so three calls produce three objects and eighteen provider lookups.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SettingAccountPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.ProductEmptyModel;
import app.contract.ShopEmptyView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingAccountPresenterFactory implements Factory<SettingAccountPresenter> {
  /**
   * Resolved on every get call into the first presenter constructor argument. The field is final
   * and set once.
   */
  public final Provider<ProductEmptyModel> modelProvider;

  /**
   * Supplies the ShopEmptyView passed to the presenter constructor as its second argument.
   */
  public final Provider<ShopEmptyView> repositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers as given. A null provider is not caught here and fails in get with a
   * NullPointerException.
   */
  public SettingAccountPresenterFactory(Provider<ProductEmptyModel> modelProvider,
      Provider<ShopEmptyView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Static counterpart of the constructor, taking the same six providers. Each call builds a new
   * factory.
   */
  public static SettingAccountPresenterFactory create(Provider<ProductEmptyModel> modelProvider,
      Provider<ShopEmptyView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingAccountPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public SettingAccountPresenter get() {
    // The object has to exist before the four field injections below can write into it.
    SettingAccountPresenter instance = new SettingAccountPresenter(modelProvider.get(), repositoryProvider.get());
    // Dependencies are assigned in the order error handler, application, image loader, app
    // manager, with each provider result passed through unchecked.
    SettingAccountPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SettingAccountPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SettingAccountPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SettingAccountPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
