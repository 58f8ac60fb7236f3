/*
 * Creates InitPresenter objects wired to an AddressModel2 and an AddressShopView2, which are
 * passed to the constructor. Four shared framework services are then set by
 * InitPresenterMembersInjector. The factory holds only the six providers, and each get() builds a
 * new presenter and pulls every dependency afresh from its provider.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.AddressModel2;
import app.contract.AddressShopView2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.InitPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InitPresenterFactory implements Factory<InitPresenter> {
  public final Provider<AddressModel2> modelProvider;

  public final Provider<AddressShopView2> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Providers are stored unchecked and unused until get(); a null one is only noticed when get()
   * dereferences it.
   */
  public InitPresenterFactory(
      Provider<AddressModel2> modelProvider,
      Provider<AddressShopView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Runs the constructor first, then the four field writes, so code in InitPresenter's constructor
   * cannot yet see the error handler, application, image loader or app manager.
   */
  @Override
  public InitPresenter get() {
    InitPresenter instance = new InitPresenter(modelProvider.get(), viewProvider.get());
    InitPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    InitPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    InitPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InitPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; the argument order is model, view, error handler, application, image
   * loader, app manager.
   */
  public static InitPresenterFactory create(
      Provider<AddressModel2> modelProvider,
      Provider<AddressShopView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new InitPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
