/*
 * Assembles SearchPricePresenter instances. get() passes a SearchResultModel and a
 * SearchResultView to the constructor. It then pulls the error handler, Application, image loader
 * and app manager from their providers and applies them with SearchPricePresenterInjector. A new
 * presenter results from every call, and sharing of the underlying dependencies rests entirely on
 * how the six providers are scoped.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.SearchResultModel;
import app.contract.SearchResultView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SearchPricePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link SearchPricePresenter} from its model and view and injects its shared base members.
 */
public final class SearchPricePresenterFactory implements Factory<SearchPricePresenter> {
    /**
     * First constructor argument, a SearchResultModel; the next field supplies the
     * SearchResultView as the second argument.
     */
    public final Provider<SearchResultModel> repositoryProvider;
    public final Provider<SearchResultView> serviceProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public SearchPricePresenterFactory(
            Provider<SearchResultModel> repositoryProvider,
            Provider<SearchResultView> serviceProvider,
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
    public SearchPricePresenter get() {
        // Constructor first, injection second: code inside the presenter's constructor cannot see
        // the four base members this factory sets below.
        SearchPricePresenter presenter =
                new SearchPricePresenter(repositoryProvider.get(), serviceProvider.get());
        // The four provider calls happen in this order on every get(), and their results are
        // stored without any check.
        SearchPricePresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        SearchPricePresenterInjector.injectApplication(presenter, applicationProvider.get());
        SearchPricePresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        SearchPricePresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Wraps the constructor. A null provider is accepted here and only fails when get() calls it.
     */
    public static SearchPricePresenterFactory create(
            Provider<SearchResultModel> repositoryProvider,
            Provider<SearchResultView> serviceProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new SearchPricePresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
