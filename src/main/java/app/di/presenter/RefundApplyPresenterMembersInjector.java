/*
 * Sets four framework dependencies on an existing RefundApplyPresenter by direct field assignment;
 * RefundApplyPresenterFactory calls them one after another once the constructor returns.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.RefundApplyPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundApplyPresenterMembersInjector {
  /**
   * Writes the handler unchecked, so null is stored as is; the presenter's errorHandler field must
   * stay public for this cross-package write.
   */
  public static void injectErrorHandler(RefundApplyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RefundApplyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RefundApplyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RefundApplyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
