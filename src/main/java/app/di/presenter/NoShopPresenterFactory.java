/*
 * Creates NoShopPresenter objects from a BlankModel and a BlankView given to the constructor. It
 * then sets an error handler, the Application, an image loader and an app manager through
 * NoShopPresenterMembersInjector. The six providers are held from construction, and each get()
 * call draws from every one of them once and returns a newly built presenter.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.BlankModel;
import app.contract.BlankView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.NoShopPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoShopPresenterFactory implements Factory<NoShopPresenter> {
  public final Provider<BlankModel> modelProvider;

  public final Provider<BlankView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Nothing is validated here; a null provider only causes a NullPointerException later in get().
   */
  public NoShopPresenterFactory(
      Provider<BlankModel> modelProvider,
      Provider<BlankView> viewProvider,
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
   * Field injection follows construction, so the presenter's constructor cannot use the four
   * framework objects; they are all set before the instance is returned.
   */
  @Override
  public NoShopPresenter get() {
    NoShopPresenter instance = new NoShopPresenter(modelProvider.get(), viewProvider.get());
    NoShopPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    NoShopPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NoShopPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NoShopPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same effect as the constructor, with the same argument order.
   */
  public static NoShopPresenterFactory create(
      Provider<BlankModel> modelProvider,
      Provider<BlankView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NoShopPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
