/*
 * Builds a new UserPresenter on each get() call, passing a UserInfoModel and a UserInfoView to its
 * constructor. UserPresenterMembersInjector then sets the error handler through
 * injectRxErrorHandler, plus the application, image loader and app manager. The factory holds
 * providers, not instances, so sharing across presenters depends on those providers.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.UserInfoModel;
import app.contract.UserInfoView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.UserPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a UserPresenter and injects its framework dependencies.
 */
public final class UserPresenterFactory implements Factory<UserPresenter> {
  /**
   * Each provider is queried once per presenter built, and only inside get().
   */
  public final Provider<UserInfoModel> modelProvider;

  public final Provider<UserInfoView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Providers are stored without null checks, and a null one fails on the first get().
   */
  public UserPresenterFactory(Provider<UserInfoModel> modelProvider,
      Provider<UserInfoView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public UserPresenter get() {
    // The four dependencies injected next are not yet assigned while this constructor runs.
    UserPresenter instance = new UserPresenter(modelProvider.get(), viewProvider.get());
    // An exception from a provider here discards the new presenter before it is returned.
    UserPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    UserPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    UserPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    UserPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor that returns a new factory per call.
   */
  public static UserPresenterFactory create(Provider<UserInfoModel> modelProvider,
      Provider<UserInfoView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
