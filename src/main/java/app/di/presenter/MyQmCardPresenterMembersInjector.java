/*
 * Writes the four shared collaborators into a MyQmCardPresenter by plain field assignment.
 * MyQmCardPresenterFactory calls these methods after construction, in the order error handler,
 * application, image loader, app manager. Arguments are not checked, so null is stored unchanged.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.MyQmCardPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyQmCardPresenterMembersInjector {

  public static void injectAppManager(MyQmCardPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(MyQmCardPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(
      MyQmCardPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(MyQmCardPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
