/*
 * Builds SetPayPwdPresenter instances from a PhoneCodeModel2 and a ToastView passed to the
 * constructor. It then sets an error handler, the Application, an image loader and an app manager
 * through SetPayPwdPresenterMembersInjector. Only the six providers are kept; each get() call
 * draws one value from every provider and returns a new presenter.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.PhoneCodeModel2;
import app.contract.ToastView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SetPayPwdPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetPayPwdPresenterFactory implements Factory<SetPayPwdPresenter> {
  public final Provider<PhoneCodeModel2> modelProvider;

  public final Provider<ToastView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Providers are stored without checks and are not called until get().
   */
  public SetPayPwdPresenterFactory(
      Provider<PhoneCodeModel2> modelProvider,
      Provider<ToastView> viewProvider,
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
   * Because the four members are assigned after the constructor, SetPayPwdPresenter's constructor
   * can use only the model and view; all four are in place before the instance leaves this method.
   */
  @Override
  public SetPayPwdPresenter get() {
    SetPayPwdPresenter instance = new SetPayPwdPresenter(modelProvider.get(), viewProvider.get());
    SetPayPwdPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    SetPayPwdPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SetPayPwdPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SetPayPwdPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the same arguments and order.
   */
  public static SetPayPwdPresenterFactory create(
      Provider<PhoneCodeModel2> modelProvider,
      Provider<ToastView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SetPayPwdPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
