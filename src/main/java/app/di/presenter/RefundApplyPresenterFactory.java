/*
 * Produces RefundApplyPresenter instances, constructing each from a RefundModel and a RefundView.
 * RefundApplyPresenterMembersInjector then fills in an error handler, the Application, an image
 * loader and an app manager. Every get() builds a new presenter and queries all six providers
 * once, so any sharing of those objects comes from how the providers are bound.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.RefundModel;
import app.contract.RefundView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.RefundApplyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundApplyPresenterFactory implements Factory<RefundApplyPresenter> {
  public final Provider<RefundModel> modelProvider;

  public final Provider<RefundView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * The providers are stored unchecked; none is called until get().
   */
  public RefundApplyPresenterFactory(
      Provider<RefundModel> modelProvider,
      Provider<RefundView> viewProvider,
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
   * The constructor runs first, so the four injected members are unavailable inside
   * RefundApplyPresenter's constructor; all four are set before this method returns.
   */
  @Override
  public RefundApplyPresenter get() {
    RefundApplyPresenter instance = new RefundApplyPresenter(modelProvider.get(), viewProvider.get());
    RefundApplyPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    RefundApplyPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RefundApplyPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RefundApplyPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; parameters follow the order model, view, error handler,
   * application, image loader, app manager.
   */
  public static RefundApplyPresenterFactory create(
      Provider<RefundModel> modelProvider,
      Provider<RefundView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RefundApplyPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
