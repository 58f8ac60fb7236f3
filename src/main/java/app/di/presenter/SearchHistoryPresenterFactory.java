/*
 * Builds SearchHistoryPresenter objects for Dagger. The HotSearchModel model and HotView view from
 * the stored providers go into the constructor. SearchHistoryPresenterMembersInjector then sets
 * the RxJava error handler, Application, image loader and app manager. Every get() queries all six
 * providers once, in the order they are declared.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SearchHistoryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.HotSearchModel;
import app.contract.HotView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchHistoryPresenterFactory implements Factory<SearchHistoryPresenter> {
  /**
   * Final field, so the constructor's assignment is the only one.
   */
  public final Provider<HotSearchModel> modelProvider;

  public final Provider<HotView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SearchHistoryPresenterFactory(
      Provider<HotSearchModel> modelProvider,
      Provider<HotView> viewProvider,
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
  public SearchHistoryPresenter get() {
    // There is no caching, so each get() returns a distinct presenter. The model is fetched before
    // the view.
    SearchHistoryPresenter instance =
        new SearchHistoryPresenter(modelProvider.get(), viewProvider.get());
    // Because injection runs after the constructor, these four fields are not set by this factory
    // during construction. If a provider throws, the call ends with no presenter returned.
    SearchHistoryPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    SearchHistoryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchHistoryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchHistoryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * A static counterpart to the constructor that takes the same providers in the same order.
   */
  public static SearchHistoryPresenterFactory create(
      Provider<HotSearchModel> modelProvider,
      Provider<HotView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchHistoryPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
