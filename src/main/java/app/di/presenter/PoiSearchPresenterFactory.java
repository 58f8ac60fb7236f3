/*
 * Creates a PoiSearchPresenter on every get() call from a PoiSearchModel and a view typed as the
 * nested PoiSearchContract.View. PoiSearchPresenterMembersInjector then sets the error handler,
 * application, image loader and app manager in that order. The factory keeps providers only, so
 * whether model, view or handler are shared between presenters depends on those providers.
 */
package app.di.presenter;

import android.app.Application;

import com.cyvitec.online_store.mvp.model.PoiSearchModel;
import com.cyvitec.online_store.mvp.contract.PoiSearchContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.PoiSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a PoiSearchPresenter and injects its framework dependencies.
 */
public final class PoiSearchPresenterFactory implements Factory<PoiSearchPresenter> {
  /**
   * Stored unchanged and consulted only inside get().
   */
  public final Provider<PoiSearchModel> modelProvider;

  public final Provider<PoiSearchContract.View> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Providers are not checked for null; such a provider fails as a NullPointerException on the
   * first get().
   */
  public PoiSearchPresenterFactory(Provider<PoiSearchModel> modelProvider,
      Provider<PoiSearchContract.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
  public PoiSearchPresenter get() {
    // The constructor can rely on model and view only. The injected fields stay unset by this
    // factory until it returns.
    PoiSearchPresenter instance = new PoiSearchPresenter(modelProvider.get(), viewProvider.get());
    // If a provider throws here, the partly filled presenter is never handed out.
    PoiSearchPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    PoiSearchPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PoiSearchPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PoiSearchPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Shortcut for the constructor that returns a fresh factory every time.
   */
  public static PoiSearchPresenterFactory create(Provider<PoiSearchModel> modelProvider,
      Provider<PoiSearchContract.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PoiSearchPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
