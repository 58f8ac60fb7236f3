/*
 * Builds ShopMapPresenter objects for injection. Each get() creates a presenter from a
 * ShopInfoModel and a ShopInfoView. It then reads the other four providers and stores their values
 * through ShopMapPresenterInjector, which writes the presenter's m-prefixed fields. No instance is
 * retained, so each call returns a separate presenter.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.ShopInfoModel;
import app.contract.ShopInfoView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.ShopMapPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link ShopMapPresenter} from its model and view and injects its shared base members.
 */
public final class ShopMapPresenterFactory implements Factory<ShopMapPresenter> {
    /**
     * Supplies the ShopInfoModel constructor argument; serviceProvider supplies the ShopInfoView.
     */
    public final Provider<ShopInfoModel> repositoryProvider;
    public final Provider<ShopInfoView> serviceProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public ShopMapPresenterFactory(
            Provider<ShopInfoModel> repositoryProvider,
            Provider<ShopInfoView> serviceProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public ShopMapPresenter get() {
        // Created before injection, so the four m-prefixed fields are still unset by this factory
        // while the constructor runs.
        ShopMapPresenter presenter =
                new ShopMapPresenter(repositoryProvider.get(), serviceProvider.get());
        // There is one call per provider per presenter, and results, including null, are written
        // unchanged. Each setter touches only its own field, so this order fixes only when each
        // provider is asked.
        ShopMapPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        ShopMapPresenterInjector.injectApplication(presenter, applicationProvider.get());
        ShopMapPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        ShopMapPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Same as new ShopMapPresenterFactory(...) with identical argument order; providers are not
     * checked until get() uses them.
     */
    public static ShopMapPresenterFactory create(
            Provider<ShopInfoModel> repositoryProvider,
            Provider<ShopInfoView> serviceProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ShopMapPresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
