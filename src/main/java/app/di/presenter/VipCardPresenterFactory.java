/*
 * Creates VipCardPresenter objects from six providers fixed at construction. On each get() a
 * ConfigModel and a MapDataView feed the presenter's constructor, and the error handler,
 * application, image loader and app manager are then handed to VipCardPresenterMembersInjector to
 * be set on the presenter. Because it is a Factory, it also acts as a javax.inject Provider for
 * other wiring.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.VipCardPresenter;

import app.contract.ConfigModel;
import app.contract.MapDataView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipCardPresenterFactory implements Factory<VipCardPresenter> {

  /**
   * All six providers are final and set only by the constructor; get() asks each one for a value
   * on every call.
   */
  public final Provider<ConfigModel> modelProvider;

  public final Provider<MapDataView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public VipCardPresenterFactory(
    Provider<ConfigModel> modelProvider,
    Provider<MapDataView> viewProvider,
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
   * Static entry point equal to the constructor; the argument order must match it exactly.
   */
  public static VipCardPresenterFactory create(
    Provider<ConfigModel> modelProvider,
    Provider<MapDataView> viewProvider,
    Provider<RxErrorHandler> rxErrorHandlerProvider,
    Provider<Application> applicationProvider,
    Provider<ImageLoader> imageLoaderProvider,
    Provider<AppManager> appManagerProvider) {
    return new VipCardPresenterFactory(
      modelProvider,
      viewProvider,
      rxErrorHandlerProvider,
      applicationProvider,
      imageLoaderProvider,
      appManagerProvider);
  }

  /**
   * Returns a newly built presenter each time and keeps no instance of its own.
   */
  @Override
  public VipCardPresenter get() {
    VipCardPresenter vipCardPresenter =
        new VipCardPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is passed through injectErrorHandler; since this runs after the
    // constructor, the presenter's constructor cannot see any of these four values.
    VipCardPresenterMembersInjector.injectErrorHandler(
        vipCardPresenter, rxErrorHandlerProvider.get());
    VipCardPresenterMembersInjector.injectApplication(
        vipCardPresenter, applicationProvider.get());
    VipCardPresenterMembersInjector.injectImageLoader(
        vipCardPresenter, imageLoaderProvider.get());
    VipCardPresenterMembersInjector.injectAppManager(
        vipCardPresenter, appManagerProvider.get());
    return vipCardPresenter;
  }
}
