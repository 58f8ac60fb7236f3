/*
 * Produces a new CategoryPresenter on every get() call. The CategoryModel2 and CategoryView from
 * their providers go into the constructor, then CategoryPresenterMembersInjector writes in an
 * error handler, the Application, an image loader and an app manager. The factory itself holds
 * only the six providers and keeps no built presenter.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CategoryModel2;
import app.contract.CategoryView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CategoryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
  public final Provider<CategoryModel2> modelProvider;

  public final Provider<CategoryView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * No provider is checked on the way in, so a null one surfaces only as a NullPointerException
   * inside get().
   */
  public CategoryPresenterFactory(
      Provider<CategoryModel2> modelProvider,
      Provider<CategoryView> viewProvider,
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
   * Creates a fresh instance each call and asks every provider for a value each time; whether
   * those values are shared between presenters is decided by the providers, not here.
   */
  @Override
  public CategoryPresenter get() {
    CategoryPresenter instance = new CategoryPresenter(modelProvider.get(), viewProvider.get());
    CategoryPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    CategoryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CategoryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CategoryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same six arguments in the same order.
   */
  public static CategoryPresenterFactory create(
      Provider<CategoryModel2> modelProvider,
      Provider<CategoryView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CategoryPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
