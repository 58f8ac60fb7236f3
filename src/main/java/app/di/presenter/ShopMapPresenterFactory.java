package app.di.presenter;

import android.app.Application;

import app.contract.ShopInfoModel;
import app.contract.ShopInfoView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.ShopMapPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link ShopMapPresenter} from its model and view and injects its shared base members.
 */
public final class ShopMapPresenterFactory implements b_2<ShopMapPresenter> {
    /**
     * Constructor input for ShopMapPresenter; it is read again on every call to get().
     */
    public final a_2<ShopInfoModel> repositoryProvider;
    public final a_2<ShopInfoView> serviceProvider;
    /**
     * Used for field injection after the presenter exists.
     */
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<AppManager> appManagerProvider;

    /**
     * Keeps the providers as given; no provider is called here.
     */
    public ShopMapPresenterFactory(
            a_2<ShopInfoModel> repositoryProvider,
            a_2<ShopInfoView> serviceProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Every call builds a new presenter and queries all six providers.
     */
    @Override
    public ShopMapPresenter get() {
        // Model and view are passed through the constructor before any base field is set.
        ShopMapPresenter presenter =
                new ShopMapPresenter(repositoryProvider.get(), serviceProvider.get());
        // These setters run after construction, so the constructor sees the four base fields
        // unset.
        ShopMapPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        ShopMapPresenterInjector.injectApplication(presenter, applicationProvider.get());
        ShopMapPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        ShopMapPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Static wrapper around the constructor with no added behaviour.
     */
    public static ShopMapPresenterFactory create(
            a_2<ShopInfoModel> repositoryProvider,
            a_2<ShopInfoView> serviceProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        return new ShopMapPresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
