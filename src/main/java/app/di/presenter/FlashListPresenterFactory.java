package app.di.presenter;

import android.app.Application;

import app.contract.FlashModel;
import app.contract.FlashView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.FlashListPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a FlashListPresenter and injects its framework dependencies.
 */
public final class FlashListPresenterFactory implements b_2<FlashListPresenter> {
  /**
   * Providers are held and queried again on every get().
   */
  public final a_2<FlashModel> modelProvider;

  public final a_2<FlashView> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * Only records the providers; none is invoked at construction.
   */
  public FlashListPresenterFactory(a_2<FlashModel> modelProvider,
      a_2<FlashView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FlashListPresenter get() {
    // Model and view go in through the constructor first.
    FlashListPresenter instance = new FlashListPresenter(modelProvider.get(), viewProvider.get());
    // The setter here is named injectRxErrorHandler; the remaining fields stay null until these
    // calls complete.
    FlashListPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    FlashListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FlashListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FlashListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // A fresh presenter on each call, with no caching.
    return instance;
  }

  /**
   * Static form of the constructor; the argument order must match.
   */
  public static FlashListPresenterFactory create(a_2<FlashModel> modelProvider,
      a_2<FlashView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new FlashListPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
