package app.di.presenter;

import android.app.Application;

import app.contract.PayPwdView;
import app.contract.PhoneCodeModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CancelAccountPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a CancelAccountPresenter and injects its framework dependencies.
 */
public final class CancelAccountPresenterFactory implements b_2<CancelAccountPresenter> {
  /**
   * Model provider is PhoneCodeModel and the view is PayPwdView, matching the types the
   * CancelAccountPresenter constructor accepts.
   */
  public final a_2<PhoneCodeModel> modelProvider;

  public final a_2<PayPwdView> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * Providers are stored unresolved until get() is called.
   */
  public CancelAccountPresenterFactory(a_2<PhoneCodeModel> modelProvider,
      a_2<PayPwdView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
  public CancelAccountPresenter get() {
    // Constructor injection of model and view comes before the field setters.
    CancelAccountPresenter instance = new CancelAccountPresenter(modelProvider.get(), viewProvider.get());
    // Uses injectRxErrorHandler, the name this injector exposes; the field values are null until
    // these calls run.
    CancelAccountPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CancelAccountPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CancelAccountPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CancelAccountPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Each call creates a separate presenter; nothing is kept.
    return instance;
  }

  /**
   * Static equivalent of the constructor with identical parameter order.
   */
  public static CancelAccountPresenterFactory create(a_2<PhoneCodeModel> modelProvider,
      a_2<PayPwdView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new CancelAccountPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
