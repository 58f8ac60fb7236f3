package app.di.presenter;

import android.app.Application;

import app.contract.CookbookModel;
import app.contract.CookbookView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.MenuForDetailsPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link MenuForDetailsPresenter} from its model and view and injects its shared base members.
 */
public final class MenuForDetailsPresenterFactory implements b_2<MenuForDetailsPresenter> {
    /**
     * First constructor argument; it is fetched again on every get().
     */
    public final a_2<CookbookModel> repositoryProvider;
    public final a_2<CookbookView> serviceProvider;
    /**
     * Used only by the setters after construction.
     */
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<AppManager> appManagerProvider;

    /**
     * Stores the six providers; nothing is resolved here.
     */
    public MenuForDetailsPresenterFactory(
            a_2<CookbookModel> repositoryProvider,
            a_2<CookbookView> serviceProvider,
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
     * Each call queries all providers and returns a presenter built fresh.
     */
    @Override
    public MenuForDetailsPresenter get() {
        // The model and view reach the presenter through its constructor, before the base fields.
        MenuForDetailsPresenter presenter =
                new MenuForDetailsPresenter(repositoryProvider.get(), serviceProvider.get());
        // Setters run after construction, so the constructor cannot use these four fields.
        MenuForDetailsPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        MenuForDetailsPresenterInjector.injectApplication(presenter, applicationProvider.get());
        MenuForDetailsPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        MenuForDetailsPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Equivalent to the constructor; adds no checks or caching.
     */
    public static MenuForDetailsPresenterFactory create(
            a_2<CookbookModel> repositoryProvider,
            a_2<CookbookView> serviceProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        return new MenuForDetailsPresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
