/*
 * Sets four framework dependencies on an already built CardListPagerPresenter by writing its
 * fields directly; CardListPagerPresenterFactory calls all four right after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CardListPagerPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardListPagerPresenterMembersInjector {
  /**
   * Plain field write with no check, so a null handler is stored as given; the presenter's
   * errorHandler field has to stay public for this cross-package assignment to compile.
   */
  public static void injectErrorHandler(CardListPagerPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CardListPagerPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CardListPagerPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CardListPagerPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
