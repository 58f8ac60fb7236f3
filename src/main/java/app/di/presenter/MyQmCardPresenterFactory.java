/*
 * Produces MyQmCardPresenter objects from six providers kept in final fields. Each get() obtains a
 * model and a view for the presenter's constructor, then writes the error handler, application,
 * image loader and app manager into its fields through MyQmCardPresenterMembersInjector. Being a
 * Factory, it also works as a javax.inject Provider for other wiring that needs a presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.MyQmCardPresenter;

import app.contract.QmCardAccountModel;
import app.contract.QmCardAccountView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyQmCardPresenterFactory implements Factory<MyQmCardPresenter> {

  /**
   * Fixed by the constructor; get() queries all six providers on each call.
   */
  public final Provider<QmCardAccountModel> modelProvider;

  public final Provider<QmCardAccountView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public MyQmCardPresenterFactory(
    Provider<QmCardAccountModel> modelProvider,
    Provider<QmCardAccountView> viewProvider,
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
   * Static counterpart of the constructor; the providers go in the same order and are kept as
   * given.
   */
  public static MyQmCardPresenterFactory create(
    Provider<QmCardAccountModel> modelProvider,
    Provider<QmCardAccountView> viewProvider,
    Provider<RxErrorHandler> rxErrorHandlerProvider,
    Provider<Application> applicationProvider,
    Provider<ImageLoader> imageLoaderProvider,
    Provider<AppManager> appManagerProvider) {
    return new MyQmCardPresenterFactory(
      modelProvider,
      viewProvider,
      rxErrorHandlerProvider,
      applicationProvider,
      imageLoaderProvider,
      appManagerProvider);
  }

  /**
   * Returns a freshly built presenter each time, calling every provider exactly once per call.
   */
  @Override
  public MyQmCardPresenter get() {
    MyQmCardPresenter myQmCardPresenter =
        new MyQmCardPresenter(modelProvider.get(), viewProvider.get());
    // Runs after the constructor has returned, so the presenter's constructor cannot yet use these
    // four fields.
    MyQmCardPresenterMembersInjector.injectRxErrorHandler(
        myQmCardPresenter, rxErrorHandlerProvider.get());
    MyQmCardPresenterMembersInjector.injectApplication(
        myQmCardPresenter, applicationProvider.get());
    MyQmCardPresenterMembersInjector.injectImageLoader(
        myQmCardPresenter, imageLoaderProvider.get());
    MyQmCardPresenterMembersInjector.injectAppManager(
        myQmCardPresenter, appManagerProvider.get());
    return myQmCardPresenter;
  }
}
