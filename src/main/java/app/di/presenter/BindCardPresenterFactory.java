/*
 * Creates BindCardPresenter objects for Dagger. Each get() call draws a QmCardModel and a
 * QmCardView for the constructor. It then draws the four shared base dependencies and writes them
 * in through BindCardPresenterInjector. Nothing is cached, so every call returns a fresh
 * presenter, and whether its dependencies are shared is up to the providers passed in.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.QmCardModel;
import app.contract.QmCardView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.BindCardPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link BindCardPresenter} from its model and view and injects its shared base members.
 */
public final class BindCardPresenterFactory implements Factory<BindCardPresenter> {
    /**
     * Supplies the first constructor argument; the QmCardView provider below it supplies the
     * second.
     */
    public final Provider<QmCardModel> repositoryProvider;
    public final Provider<QmCardView> serviceProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public BindCardPresenterFactory(
            Provider<QmCardModel> repositoryProvider,
            Provider<QmCardView> serviceProvider,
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
    public BindCardPresenter get() {
        // The constructor runs before any injector call, so the four base fields are not yet set
        // by this factory while it executes.
        BindCardPresenter presenter =
                new BindCardPresenter(repositoryProvider.get(), serviceProvider.get());
        // Each provider is asked once per get(), in this order, and whatever it returns, null
        // included, is stored unchanged.
        BindCardPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        BindCardPresenterInjector.injectApplication(presenter, applicationProvider.get());
        BindCardPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        BindCardPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Same as the constructor. The providers are not checked, so a null one fails only once get()
     * dereferences it.
     */
    public static BindCardPresenterFactory create(
            Provider<QmCardModel> repositoryProvider,
            Provider<QmCardView> serviceProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new BindCardPresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
