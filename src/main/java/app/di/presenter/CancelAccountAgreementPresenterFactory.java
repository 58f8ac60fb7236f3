/*
 * Builds a ready CancelAccountAgreementPresenter from six stored providers whenever get() is
 * called. The model and the ViewStub4 view go to the constructor.
 * CancelAccountAgreementPresenterMembersInjector then fills the error handler, application, image
 * loader and app manager fields. Nothing is cached, so whether presenters share these objects
 * depends only on what the providers return.
 */
package app.di.presenter;

import android.app.Application;

import com.cyvitec.online_store.mvp.model.CancelAccountAgreementModel;
import app.contract.ViewStub4;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CancelAccountAgreementPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a CancelAccountAgreementPresenter and injects its framework dependencies.
 */
public final class CancelAccountAgreementPresenterFactory implements Factory<CancelAccountAgreementPresenter> {
  /**
   * The providers are kept as given and read only inside get(), so each presenter receives
   * whatever a provider yields at that moment.
   */
  public final Provider<CancelAccountAgreementModel> modelProvider;

  public final Provider<ViewStub4> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * No provider is checked here, and a null one fails only as a NullPointerException on the first
   * get().
   */
  public CancelAccountAgreementPresenterFactory(Provider<CancelAccountAgreementModel> modelProvider,
      Provider<ViewStub4> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
  public CancelAccountAgreementPresenter get() {
    // Each call makes a new presenter. Model and view reach the constructor, while the four
    // injected fields are assigned only after it returns.
    CancelAccountAgreementPresenter instance = new CancelAccountAgreementPresenter(modelProvider.get(), viewProvider.get());
    // If any provider throws from here on, the partly injected presenter is never returned and is
    // simply dropped.
    CancelAccountAgreementPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    CancelAccountAgreementPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CancelAccountAgreementPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CancelAccountAgreementPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut equal to the constructor, and each call makes a new factory.
   */
  public static CancelAccountAgreementPresenterFactory create(
      Provider<CancelAccountAgreementModel> modelProvider, Provider<ViewStub4> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CancelAccountAgreementPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
