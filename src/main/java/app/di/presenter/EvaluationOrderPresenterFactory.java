/*
 * Supplies a new EvaluationOrderPresenter each time get() runs. It passes a PayModel and an
 * OrderActionView to the constructor, then calls EvaluationOrderPresenterMembersInjector to set
 * the error handler, application, image loader and app manager. Because values are pulled from the
 * providers per call, whether the model or handler is shared between presenters depends on those
 * providers alone.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.OrderActionView;
import app.contract.PayModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.EvaluationOrderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an EvaluationOrderPresenter and injects its framework dependencies.
 */
public final class EvaluationOrderPresenterFactory implements Factory<EvaluationOrderPresenter> {
  /**
   * Kept exactly as received and asked for a value only during get().
   */
  public final Provider<PayModel> modelProvider;

  public final Provider<OrderActionView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Null providers are not rejected here, and the failure appears as a NullPointerException on the
   * first get().
   */
  public EvaluationOrderPresenterFactory(Provider<PayModel> modelProvider,
      Provider<OrderActionView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
  public EvaluationOrderPresenter get() {
    // Model and view are available inside the presenter's constructor. The other four dependencies
    // are not, because they are assigned afterwards.
    EvaluationOrderPresenter instance = new EvaluationOrderPresenter(modelProvider.get(), viewProvider.get());
    // If a provider throws during these steps, the presenter is discarded unreturned.
    EvaluationOrderPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    EvaluationOrderPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    EvaluationOrderPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    EvaluationOrderPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; every call yields a separate factory.
   */
  public static EvaluationOrderPresenterFactory create(
      Provider<PayModel> modelProvider, Provider<OrderActionView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new EvaluationOrderPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
