/*
 * Produces DiscoveryPresenter instances on demand. get() first builds the presenter from a
 * DiscoveryListModel and a DiscoveryListView. It then fetches the error handler, Application,
 * image loader and app manager and passes each to DiscoveryPresenterInjector. The factory keeps no
 * instance of its own, so two get() calls give two distinct presenters.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.DiscoveryListModel;
import app.contract.DiscoveryListView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.DiscoveryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link DiscoveryPresenter} from its model and view and injects its shared base members.
 */
public final class DiscoveryPresenterFactory implements Factory<DiscoveryPresenter> {
    /**
     * Source of the constructor's first argument, the DiscoveryListModel; serviceProvider below
     * feeds the DiscoveryListView as the second.
     */
    public final Provider<DiscoveryListModel> repositoryProvider;
    public final Provider<DiscoveryListView> serviceProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public DiscoveryPresenterFactory(
            Provider<DiscoveryListModel> repositoryProvider,
            Provider<DiscoveryListView> serviceProvider,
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
    public DiscoveryPresenter get() {
        // Construction comes first and member injection after, so the presenter's constructor
        // cannot rely on the four base fields having been set by this factory.
        DiscoveryPresenter presenter =
                new DiscoveryPresenter(repositoryProvider.get(), serviceProvider.get());
        // There is one provider call per dependency per get(), and each value is stored as
        // returned, without checks.
        DiscoveryPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        DiscoveryPresenterInjector.injectApplication(presenter, applicationProvider.get());
        DiscoveryPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        DiscoveryPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Static shortcut for the constructor with the same argument order; nothing is validated here,
     * so a null provider only fails inside get().
     */
    public static DiscoveryPresenterFactory create(
            Provider<DiscoveryListModel> repositoryProvider,
            Provider<DiscoveryListView> serviceProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new DiscoveryPresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
