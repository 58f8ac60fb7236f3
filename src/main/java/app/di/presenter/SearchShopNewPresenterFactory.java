package app.di.presenter;

import android.app.Application;

import app.contract.HotModel;
import app.contract.HotListView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SearchShopNewPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link SearchShopNewPresenter} from its model and view and injects its shared base members.
 */
public final class SearchShopNewPresenterFactory implements b_2<SearchShopNewPresenter> {
    /**
     * Constructor input for SearchShopNewPresenter; it is fetched on every get().
     */
    public final a_2<HotModel> repositoryProvider;
    public final a_2<HotListView> serviceProvider;
    /**
     * These providers serve field injection after construction.
     */
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<AppManager> appManagerProvider;

    /**
     * Holds the providers; nothing is resolved until get().
     */
    public SearchShopNewPresenterFactory(
            a_2<HotModel> repositoryProvider,
            a_2<HotListView> serviceProvider,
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
     * Each call returns a presenter built fresh after querying all six providers.
     */
    @Override
    public SearchShopNewPresenter get() {
        // Model and view are passed through the constructor before any base field is set.
        SearchShopNewPresenter presenter =
                new SearchShopNewPresenter(repositoryProvider.get(), serviceProvider.get());
        // The setters here are on SearchShopNewPresenterMembersInjector, not a class named like
        // the other injectors.
        SearchShopNewPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        SearchShopNewPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        SearchShopNewPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        SearchShopNewPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Static wrapper around the constructor; nothing is cached.
     */
    public static SearchShopNewPresenterFactory create(
            a_2<HotModel> repositoryProvider,
            a_2<HotListView> serviceProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        return new SearchShopNewPresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
