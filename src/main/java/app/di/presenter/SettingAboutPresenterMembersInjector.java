/*
 * Static setters that each place one dependency into a field of an existing SettingAboutPresenter.
 * SettingAboutPresenterFactory.get calls all four after constructing it.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SettingAboutPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingAboutPresenterMembersInjector {
  /**
   * A null instance results in a NullPointerException. The value is stored without checks, and
   * repeated calls replace the earlier value.
   */
  public static void injectErrorHandler(SettingAboutPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SettingAboutPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SettingAboutPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SettingAboutPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
