package app.di.presenter;

import android.app.Application;

import app.contract.DiscoveryListModel;
import app.contract.DiscoveryListView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.DiscoveryPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link DiscoveryPresenter} from its model and view and injects its shared base members.
 */
public final class DiscoveryPresenterFactory implements b_2<DiscoveryPresenter> {
    /**
     * Constructor input for DiscoveryPresenter; it is re-read on every get().
     */
    public final a_2<DiscoveryListModel> repositoryProvider;
    public final a_2<DiscoveryListView> serviceProvider;
    /**
     * These providers feed the post-construction setters.
     */
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<AppManager> appManagerProvider;

    /**
     * Keeps the providers as passed; no value is fetched yet.
     */
    public DiscoveryPresenterFactory(
            a_2<DiscoveryListModel> repositoryProvider,
            a_2<DiscoveryListView> serviceProvider,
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
     * Builds a new presenter on each call and queries every provider again.
     */
    @Override
    public DiscoveryPresenter get() {
        // Model and view are supplied through the constructor, ahead of the injected fields.
        DiscoveryPresenter presenter =
                new DiscoveryPresenter(repositoryProvider.get(), serviceProvider.get());
        // Base fields are assigned only after construction finishes, so constructor code sees them
        // unset.
        DiscoveryPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        DiscoveryPresenterInjector.injectApplication(presenter, applicationProvider.get());
        DiscoveryPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        DiscoveryPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Static alias for the constructor with no extra logic.
     */
    public static DiscoveryPresenterFactory create(
            a_2<DiscoveryListModel> repositoryProvider,
            a_2<DiscoveryListView> serviceProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        return new DiscoveryPresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
