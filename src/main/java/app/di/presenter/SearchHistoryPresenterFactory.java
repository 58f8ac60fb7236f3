package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SearchHistoryPresenter;

import d.c.b_2;

import f.a.a_2;

import app.contract.HotSearchModel;
import app.contract.HotView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SearchHistoryPresenter on each get call, using a HotSearchModel and a HotView for the
 * constructor and setting four fields afterwards.
 */
public final class SearchHistoryPresenterFactory implements b_2<SearchHistoryPresenter> {
  public final a_2<HotSearchModel> modelProvider;

  public final a_2<HotView> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public SearchHistoryPresenterFactory(
      a_2<HotSearchModel> modelProvider,
      a_2<HotView> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SearchHistoryPresenter get() {
    // Each call builds a new presenter and calls every provider again.
    SearchHistoryPresenter instance =
        new SearchHistoryPresenter(modelProvider.get(), viewProvider.get());
    // Set after construction, so the constructor must not read errorHandler, application,
    // imageLoader or appManager.
    SearchHistoryPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    SearchHistoryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchHistoryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchHistoryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static SearchHistoryPresenterFactory create(
      a_2<HotSearchModel> modelProvider,
      a_2<HotView> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new SearchHistoryPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
