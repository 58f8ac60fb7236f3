/*
 * Produces a fresh FlashListPresenter per get() call, built from a FlashModel and a FlashView.
 * FlashListPresenterMembersInjector then sets the error handler through injectRxErrorHandler,
 * followed by the application, image loader and app manager. Only providers are held, so any
 * sharing of collaborators between presenters comes from how those providers behave.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.FlashModel;
import app.contract.FlashView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.FlashListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a FlashListPresenter and injects its framework dependencies.
 */
public final class FlashListPresenterFactory implements Factory<FlashListPresenter> {
  /**
   * Read lazily: each provider is consulted once per get().
   */
  public final Provider<FlashModel> modelProvider;

  public final Provider<FlashView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores providers without null checks, and a null one fails on the first get() with a
   * NullPointerException.
   */
  public FlashListPresenterFactory(Provider<FlashModel> modelProvider,
      Provider<FlashView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
  public FlashListPresenter get() {
    // The constructor gets model and view; the remaining dependencies are assigned only once it
    // returns.
    FlashListPresenter instance = new FlashListPresenter(modelProvider.get(), viewProvider.get());
    // A throwing provider here leaves the new presenter unreturned and unreachable.
    FlashListPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    FlashListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FlashListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FlashListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static creation path identical to the constructor, producing a new factory per call.
   */
  public static FlashListPresenterFactory create(Provider<FlashModel> modelProvider,
      Provider<FlashView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FlashListPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
