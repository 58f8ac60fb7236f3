package app.di.presenter;

import android.app.Application;

import app.shop.mvp.core.contract.QmCardListModel;
import app.shop.mvp.core.contract.QmCardListView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.QmCardListPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a QmCardListPresenter and injects its framework dependencies.
 */
public final class QmCardListPresenterFactory implements b_2<QmCardListPresenter> {
  /**
   * Provider held unresolved and asked again on each get().
   */
  public final a_2<QmCardListModel> modelProvider;

  public final a_2<QmCardListView> viewProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public QmCardListPresenterFactory(a_2<QmCardListModel> modelProvider,
      a_2<QmCardListView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
  public QmCardListPresenter get() {
    // Model and view arrive through the constructor before the fields below are set.
    QmCardListPresenter instance = new QmCardListPresenter(modelProvider.get(), viewProvider.get());
    // Field injection follows construction, so the constructor sees these four as null.
    QmCardListPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    QmCardListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    QmCardListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    QmCardListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // A new presenter per call; the factory keeps none.
    return instance;
  }

  /**
   * Static equivalent of the constructor with the same parameter order.
   */
  public static QmCardListPresenterFactory create(a_2<QmCardListModel> modelProvider,
      a_2<QmCardListView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new QmCardListPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
