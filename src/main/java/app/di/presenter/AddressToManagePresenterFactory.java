package app.di.presenter;

import android.app.Application;

import app.contract.AddressToModel;
import app.contract.AddressToView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.AddressToManagePresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an AddressToManagePresenter from its model and view, then sets the four shared
 * dependencies on it through its injector.
 */
public final class AddressToManagePresenterFactory implements b_2<AddressToManagePresenter> {
  public final a_2<AddressToModel> modelProvider;

  public final a_2<AddressToView> serviceProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public AddressToManagePresenterFactory(a_2<AddressToModel> modelProvider,
      a_2<AddressToView> serviceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AddressToManagePresenter get() {
    // The model and view go through the constructor. The other fields stay unset until the four
    // inject calls below have run.
    AddressToManagePresenter instance = new AddressToManagePresenter(modelProvider.get(), serviceProvider.get());
    // This injector's setter is named injectErrorHandler, not injectRxErrorHandler as in most
    // factories here, so renaming one side breaks this call.
    AddressToManagePresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    AddressToManagePresenterInjector.injectApplication(instance, applicationProvider.get());
    AddressToManagePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddressToManagePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor. The argument order must match the
   * constructor's parameters.
   */
  public static AddressToManagePresenterFactory create(a_2<AddressToModel> modelProvider,
      a_2<AddressToView> serviceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new AddressToManagePresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
