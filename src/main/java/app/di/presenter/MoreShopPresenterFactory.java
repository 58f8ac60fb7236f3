/*
 * Returns a newly built MoreShopPresenter from every get() call, passing a MoreShopModel and a
 * ViewStub view into its constructor. MoreShopPresenterMembersInjector then fills the error
 * handler, application, image loader and app manager. Since the factory stores providers rather
 * than values, whether presenters share these objects is set by the providers.
 */
package app.di.presenter;

import android.app.Application;

import com.cyvitec.online_store.mvp.model.MoreShopModel;
import app.contract.ViewStub;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.MoreShopPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MoreShopPresenter and injects its framework dependencies.
 */
public final class MoreShopPresenterFactory implements Factory<MoreShopPresenter> {
  /**
   * Queried only inside get(), once per presenter built.
   */
  public final Provider<MoreShopModel> modelProvider;

  public final Provider<ViewStub> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Accepts the providers unchecked, and a null one shows up as a NullPointerException at the
   * first get().
   */
  public MoreShopPresenterFactory(Provider<MoreShopModel> modelProvider,
      Provider<ViewStub> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
  public MoreShopPresenter get() {
    // The four fields injected below are not yet set while this constructor runs.
    MoreShopPresenter instance = new MoreShopPresenter(modelProvider.get(), viewProvider.get());
    // Should a provider throw here, the half-built presenter is dropped without being returned.
    MoreShopPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    MoreShopPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MoreShopPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MoreShopPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; a new factory comes back each time.
   */
  public static MoreShopPresenterFactory create(Provider<MoreShopModel> modelProvider,
      Provider<ViewStub> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MoreShopPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
