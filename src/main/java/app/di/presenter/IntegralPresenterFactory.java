/*
 * Assembles IntegralPresenter objects from six Providers supplied at creation. The factory itself
 * stores only those providers. Each get call resolves the IntegralModel2 and IntegralView
 * providers for the presenter constructor. It then calls IntegralPresenterMembersInjector to set
 * the error handler, application, image loader and app manager fields. Repeated get calls never
 * share a presenter, because each one runs new.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.IntegralPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract.IntegralModel2;
import app.contract.IntegralView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralPresenterFactory implements Factory<IntegralPresenter> {
  /**
   * Resolved once per get call to become the presenter's first constructor argument.
   */
  public final Provider<IntegralModel2> modelProvider;

  /**
   * Supplies the IntegralView passed second to the presenter constructor.
   */
  public final Provider<IntegralView> repositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers only. A null argument goes unnoticed until get dereferences it and throws
   * a NullPointerException.
   */
  public IntegralPresenterFactory(Provider<IntegralModel2> modelProvider,
      Provider<IntegralView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static factory method with the same parameters as the constructor. It returns a new object
   * every time.
   */
  public static IntegralPresenterFactory create(Provider<IntegralModel2> modelProvider,
      Provider<IntegralView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IntegralPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public IntegralPresenter get() {
    // The presenter has to be constructed before its fields can be injected. Each of the six
    // providers is queried exactly once per get call.
    IntegralPresenter instance = new IntegralPresenter(modelProvider.get(), repositoryProvider.get());
    // Member injection runs in the order error handler, application, image loader, app manager,
    // storing each value unchecked.
    IntegralPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    IntegralPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    IntegralPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    IntegralPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
