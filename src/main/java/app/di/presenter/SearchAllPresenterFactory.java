/*
 * Makes SearchAllPresenter objects for Dagger. On each get(), it fetches the SearchModel4 model
 * and SearchView3 view for the constructor, then has SearchAllPresenterMembersInjector set the
 * error handler, Application, image loader and app manager on the result. All six providers are
 * fixed when the factory is built.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SearchAllPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.SearchModel4;
import app.contract.SearchView3;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchAllPresenterFactory implements Factory<SearchAllPresenter> {
  /**
   * Assigned only in the constructor and final afterwards.
   */
  public final Provider<SearchModel4> modelProvider;

  public final Provider<SearchView3> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SearchAllPresenterFactory(
      Provider<SearchModel4> modelProvider,
      Provider<SearchView3> viewProvider,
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

  @Override
  public SearchAllPresenter get() {
    // A new presenter is built on each call. Java's left-to-right evaluation gets the model before
    // the view.
    SearchAllPresenter instance =
        new SearchAllPresenter(modelProvider.get(), viewProvider.get());
    // These writes follow construction, so the constructor cannot use these four fields. A
    // provider that throws leaves the call with no result.
    SearchAllPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    SearchAllPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchAllPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchAllPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Forwards its six providers, in unchanged order, to the constructor.
   */
  public static SearchAllPresenterFactory create(
      Provider<SearchModel4> modelProvider,
      Provider<SearchView3> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchAllPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
