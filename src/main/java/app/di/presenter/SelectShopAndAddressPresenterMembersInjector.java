/*
 * Writes the four shared collaborators into a SelectShopAndAddressPresenter by plain field
 * assignment, one static method per field. SelectShopAndAddressPresenterFactory calls them right
 * after construction, in the order error handler, application, image loader, app manager. No
 * argument is checked, so null is stored unchanged and a repeated call overwrites the field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SelectShopAndAddressPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectShopAndAddressPresenterMembersInjector {

  public static void injectAppManager(
      SelectShopAndAddressPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(
      SelectShopAndAddressPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(
      SelectShopAndAddressPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(
      SelectShopAndAddressPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
