/*
 * Sets four framework collaborators on an EvaluationOrderPresenter after the factory has
 * constructed it. Each method is one field assignment: calling it again overwrites the field, and
 * null is accepted as is.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.EvaluationOrderPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the framework dependencies on an EvaluationOrderPresenter.
 */
public final class EvaluationOrderPresenterMembersInjector {
  /**
   * The direct write from this package requires the presenter's field to be public.
   */
  public static void injectErrorHandler(EvaluationOrderPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(EvaluationOrderPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(EvaluationOrderPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(EvaluationOrderPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
