/*
 * Makes a new QmCardListPresenter whenever get() is called, from a QmCardListModel and a ViewStub3
 * view. QmCardListPresenterMembersInjector then sets the error handler through
 * injectRxErrorHandler, followed by the application, image loader and app manager. Only providers
 * are kept, so whether collaborators are shared across presenters depends on what those providers
 * return.
 */
package app.di.presenter;

import android.app.Application;

import com.cyvitec.online_store.mvp.model.QmCardListModel;
import app.contract.ViewStub3;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.QmCardListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a QmCardListPresenter and injects its framework dependencies.
 */
public final class QmCardListPresenterFactory implements Factory<QmCardListPresenter> {
  /**
   * Each provider is asked for a value once per get(), never in the constructor.
   */
  public final Provider<QmCardListModel> modelProvider;

  public final Provider<ViewStub3> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers unchecked, and a null one surfaces as a NullPointerException on the first
   * get().
   */
  public QmCardListPresenterFactory(Provider<QmCardListModel> modelProvider,
      Provider<ViewStub3> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public QmCardListPresenter get() {
    // Construction precedes injection, so the presenter's constructor sees model and view but not
    // the four fields set next.
    QmCardListPresenter instance = new QmCardListPresenter(modelProvider.get(), viewProvider.get());
    // A provider throwing at this point leaves the new presenter unreturned.
    QmCardListPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    QmCardListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    QmCardListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    QmCardListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static path identical to the constructor, producing a separate factory per call.
   */
  public static QmCardListPresenterFactory create(Provider<QmCardListModel> modelProvider,
      Provider<ViewStub3> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new QmCardListPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
