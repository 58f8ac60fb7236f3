/*
 * Writes four framework dependencies into an existing NewsPresenter; unlike several sibling
 * presenters, its target fields carry an m prefix, such as mErrorHandler.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.NewsPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterMembersInjector {
  /**
   * Direct public field write with no check, so null or a second call simply replaces the stored
   * value.
   */
  public static void injectErrorHandler(NewsPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(NewsPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(NewsPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(NewsPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
