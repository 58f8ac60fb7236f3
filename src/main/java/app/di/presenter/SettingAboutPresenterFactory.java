/*
 * Builds SettingAboutPresenter objects each time get is called, drawing on six Providers supplied
 * when the factory is made. get resolves the EmptyModel and EmptyView2 providers for the
 * constructor. It then writes the error handler, application, image loader and app manager via
 * SettingAboutPresenterMembersInjector. Because each call runs new, calling get twice gives two
 * separate presenters and twelve provider lookups.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SettingAboutPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.EmptyModel;
import app.contract.EmptyView2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingAboutPresenterFactory implements Factory<SettingAboutPresenter> {
  /**
   * Gives the presenter's first constructor argument. The field is final and assigned only in the
   * constructor.
   */
  public final Provider<EmptyModel> modelProvider;

  /**
   * Supplies the EmptyView2 handed to the presenter constructor as its second argument.
   */
  public final Provider<EmptyView2> repositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Just stores the providers. A null one is only detected when get dereferences it and throws a
   * NullPointerException.
   */
  public SettingAboutPresenterFactory(Provider<EmptyModel> modelProvider,
      Provider<EmptyView2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Static form of the constructor. Every call returns a newly created factory.
   */
  public static SettingAboutPresenterFactory create(Provider<EmptyModel> modelProvider,
      Provider<EmptyView2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingAboutPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public SettingAboutPresenter get() {
    // Construction must happen before member injection, since those calls assign fields on this
    // instance.
    SettingAboutPresenter instance = new SettingAboutPresenter(modelProvider.get(), repositoryProvider.get());
    // Injection runs in the order error handler, application, image loader, app manager. Provider
    // results, null included, are stored unchecked.
    SettingAboutPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SettingAboutPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SettingAboutPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SettingAboutPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
