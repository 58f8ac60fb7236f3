/*
 * Creates SearchShopNewPresenter objects. get() builds one from a HotModel and a HotListView, then
 * fetches the error handler, Application, image loader and app manager. It hands each to the
 * matching static method of SearchShopNewPresenterMembersInjector rather than to a
 * ...PresenterInjector class as most sibling factories here do. Nothing is cached, so each call
 * yields a new presenter and sharing depends on the providers.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.HotModel;
import app.contract.HotListView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SearchShopNewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link SearchShopNewPresenter} from its model and view and injects its shared base members.
 */
public final class SearchShopNewPresenterFactory implements Factory<SearchShopNewPresenter> {
    /**
     * Supplies the HotModel constructor argument; the HotListView comes from serviceProvider.
     */
    public final Provider<HotModel> repositoryProvider;
    public final Provider<HotListView> serviceProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public SearchShopNewPresenterFactory(
            Provider<HotModel> repositoryProvider,
            Provider<HotListView> serviceProvider,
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
    public SearchShopNewPresenter get() {
        // The constructor runs before any member injection, so it does not see the base members
        // set below.
        SearchShopNewPresenter presenter =
                new SearchShopNewPresenter(repositoryProvider.get(), serviceProvider.get());
        // Providers are queried once each, in this order, for every presenter created, and their
        // results are passed on as returned.
        SearchShopNewPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        SearchShopNewPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        SearchShopNewPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        SearchShopNewPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Static alias for the constructor taking the same six providers in the same order, with no
     * validation.
     */
    public static SearchShopNewPresenterFactory create(
            Provider<HotModel> repositoryProvider,
            Provider<HotListView> serviceProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new SearchShopNewPresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
