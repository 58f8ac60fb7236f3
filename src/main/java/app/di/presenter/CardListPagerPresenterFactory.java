/*
 * Builds a CardListPagerPresenter each time it is asked. A QmCardModel2 and a QmCardView2 go to
 * the constructor, and four shared framework objects are set afterwards through
 * CardListPagerPresenterMembersInjector. The six providers are held from construction, and get()
 * draws from each of them once per call, so whether two presenters share a model, view or error
 * handler depends only on how those providers were bound.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.QmCardModel2;
import app.contract.QmCardView2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CardListPagerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardListPagerPresenterFactory implements Factory<CardListPagerPresenter> {
  public final Provider<QmCardModel2> modelProvider;

  public final Provider<QmCardView2> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without checking them, so a null provider is accepted here and only fails
   * with a NullPointerException when get() calls it.
   */
  public CardListPagerPresenterFactory(
      Provider<QmCardModel2> modelProvider,
      Provider<QmCardView2> viewProvider,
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
   * Always returns a new presenter. The constructor runs before the four member assignments, so
   * code inside the presenter's constructor cannot yet see the error handler, application, image
   * loader or app manager.
   */
  @Override
  public CardListPagerPresenter get() {
    CardListPagerPresenter instance = new CardListPagerPresenter(modelProvider.get(), viewProvider.get());
    CardListPagerPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    CardListPagerPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CardListPagerPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CardListPagerPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut that does the same as the constructor, with the argument order model, view,
   * error handler, application, image loader, app manager.
   */
  public static CardListPagerPresenterFactory create(
      Provider<QmCardModel2> modelProvider,
      Provider<QmCardView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CardListPagerPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
