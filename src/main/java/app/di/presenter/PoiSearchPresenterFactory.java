package app.di.presenter;

import android.app.Application;

import app.shop.mvp.core.contract.PoiSearchModel;
import app.shop.mvp.core.contract.PoiSearchView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.PoiSearchPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a PoiSearchPresenter and injects its framework dependencies.
 */
public final class PoiSearchPresenterFactory implements b_2<PoiSearchPresenter> {
  /**
   * Providers are held unresolved; each get() asks them again.
   */
  public final a_2<PoiSearchModel> modelProvider;

  public final a_2<PoiSearchView> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * Only stores the providers; resolution is deferred to get().
   */
  public PoiSearchPresenterFactory(a_2<PoiSearchModel> modelProvider,
      a_2<PoiSearchView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PoiSearchPresenter get() {
    // Constructor receives model and view first, ahead of the field injections.
    PoiSearchPresenter instance = new PoiSearchPresenter(modelProvider.get(), viewProvider.get());
    // These four fields are null during the constructor and are filled in only by the calls that
    // follow it.
    PoiSearchPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    PoiSearchPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PoiSearchPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PoiSearchPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Returns a fresh presenter per call; the factory keeps no instance.
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same parameter order.
   */
  public static PoiSearchPresenterFactory create(a_2<PoiSearchModel> modelProvider,
      a_2<PoiSearchView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new PoiSearchPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
