package app.di.presenter;

import android.app.Application;

import app.shop.mvp.core.contract.CancelAccountAgreementModel;
import app.shop.mvp.core.contract.CancelAccountAgreementView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CancelAccountAgreementPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a CancelAccountAgreementPresenter and injects its framework dependencies.
 */
public final class CancelAccountAgreementPresenterFactory implements b_2<CancelAccountAgreementPresenter> {
  /**
   * Each provider is held rather than resolved here, so every call to get() asks it again and may
   * receive a fresh or shared value as that provider decides.
   */
  public final a_2<CancelAccountAgreementModel> modelProvider;

  public final a_2<CancelAccountAgreementView> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * Stores the six providers only; nothing is resolved until get() runs, so a provider that cannot
   * yet supply its value does no harm at construction.
   */
  public CancelAccountAgreementPresenterFactory(a_2<CancelAccountAgreementModel> modelProvider,
      a_2<CancelAccountAgreementView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
  public CancelAccountAgreementPresenter get() {
    // Model and view go through the constructor, so they are in place before any of the four field
    // injections that follow.
    CancelAccountAgreementPresenter instance = new CancelAccountAgreementPresenter(modelProvider.get(), viewProvider.get());
    // The remaining dependencies are set as fields after construction, so the presenter's
    // constructor must not read them; at that point they are still null.
    CancelAccountAgreementPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    CancelAccountAgreementPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CancelAccountAgreementPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CancelAccountAgreementPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Each call builds a new presenter; this factory keeps no reference to it and caches nothing.
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static CancelAccountAgreementPresenterFactory create(
      a_2<CancelAccountAgreementModel> modelProvider, a_2<CancelAccountAgreementView> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
    return new CancelAccountAgreementPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
