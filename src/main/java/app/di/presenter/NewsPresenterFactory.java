/*
 * Builds NewsPresenter objects from an OrderNewsModel and an OrderNewsView handed to the
 * constructor. Each one is then completed with an error handler, the Application, an image loader
 * and an app manager via NewsPresenterMembersInjector. No presenter is cached: the six providers
 * are the only state, and each is asked for a value once per get().
 */
package app.di.presenter;

import android.app.Application;

import app.contract.OrderNewsModel;
import app.contract.OrderNewsView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.NewsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterFactory implements Factory<NewsPresenter> {
  public final Provider<OrderNewsModel> modelProvider;

  public final Provider<OrderNewsView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without validation; a null provider fails only when get() runs.
   */
  public NewsPresenterFactory(
      Provider<OrderNewsModel> modelProvider,
      Provider<OrderNewsView> viewProvider,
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
   * Returns a new NewsPresenter on each call. Since the four members are assigned after the
   * constructor, only the model and view are available while the constructor runs.
   */
  @Override
  public NewsPresenter get() {
    NewsPresenter instance = new NewsPresenter(modelProvider.get(), viewProvider.get());
    NewsPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    NewsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NewsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NewsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Delegates straight to the constructor with the same six arguments.
   */
  public static NewsPresenterFactory create(
      Provider<OrderNewsModel> modelProvider,
      Provider<OrderNewsView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewsPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
