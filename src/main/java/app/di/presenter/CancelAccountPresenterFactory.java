/*
 * Creates a CancelAccountPresenter on each get() call from a PhoneCodeModel and a PayPwdView. Four
 * framework objects are then set through CancelAccountPresenterMembersInjector, with the error
 * handler going through injectRxErrorHandler. The factory holds only providers and no instances,
 * so sharing of the model, view or handler between presenters is decided by the providers passed
 * in.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.PayPwdView;
import app.contract.PhoneCodeModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CancelAccountPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a CancelAccountPresenter and injects its framework dependencies.
 */
public final class CancelAccountPresenterFactory implements Factory<CancelAccountPresenter> {
  /**
   * Each provider is queried once per get() call, never at construction.
   */
  public final Provider<PhoneCodeModel> modelProvider;

  public final Provider<PayPwdView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * The providers are stored unchecked, and a null one surfaces as a NullPointerException when
   * get() first reads it.
   */
  public CancelAccountPresenterFactory(Provider<PhoneCodeModel> modelProvider,
      Provider<PayPwdView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
  public CancelAccountPresenter get() {
    // Construction comes first, so the constructor sees model and view but none of the four
    // injected fields.
    CancelAccountPresenter instance = new CancelAccountPresenter(modelProvider.get(), viewProvider.get());
    // An exception from any provider here abandons the new presenter before it is returned.
    CancelAccountPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CancelAccountPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CancelAccountPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CancelAccountPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor that returns a fresh factory each time.
   */
  public static CancelAccountPresenterFactory create(Provider<PhoneCodeModel> modelProvider,
      Provider<PayPwdView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CancelAccountPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
