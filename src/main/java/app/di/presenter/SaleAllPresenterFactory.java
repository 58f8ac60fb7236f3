/*
 * Makes SaleAllPresenter objects. A SaleItemModel and a SaleItemListView go to the constructor,
 * and SaleAllPresenterMembersInjector then sets an error handler, the Application, an image loader
 * and an app manager. The six providers are the factory's only state; each get() asks each of them
 * once and returns a newly constructed presenter.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.SaleItemModel;
import app.contract.SaleItemListView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SaleAllPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleAllPresenterFactory implements Factory<SaleAllPresenter> {
  public final Provider<SaleItemModel> modelProvider;

  public final Provider<SaleItemListView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Accepts the providers as they are; a null provider is not detected until get() calls it.
   */
  public SaleAllPresenterFactory(
      Provider<SaleItemModel> modelProvider,
      Provider<SaleItemListView> viewProvider,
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
   * The constructor sees only the model and view. The other four dependencies are written
   * afterwards, so presenter code that needs them must run after this method returns.
   */
  @Override
  public SaleAllPresenter get() {
    SaleAllPresenter instance = new SaleAllPresenter(modelProvider.get(), viewProvider.get());
    SaleAllPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    SaleAllPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SaleAllPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SaleAllPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Builds the factory exactly as the constructor would, with the same six arguments in order.
   */
  public static SaleAllPresenterFactory create(
      Provider<SaleItemModel> modelProvider,
      Provider<SaleItemListView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SaleAllPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
