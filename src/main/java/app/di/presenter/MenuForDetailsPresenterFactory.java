/*
 * Makes a new MenuForDetailsPresenter each time get() is called. The CookbookModel and
 * CookbookView go through the constructor, while the error handler, Application, image loader and
 * app manager are fetched afterwards and set through MenuForDetailsPresenterInjector. All six
 * providers are fixed at construction and read on every get(), so their own scoping decides which
 * dependencies are shared between presenters.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CookbookModel;
import app.contract.CookbookView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.MenuForDetailsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link MenuForDetailsPresenter} from its model and view and injects its shared base members.
 */
public final class MenuForDetailsPresenterFactory implements Factory<MenuForDetailsPresenter> {
    /**
     * Provides the CookbookModel, the first constructor argument; serviceProvider provides the
     * CookbookView, the second.
     */
    public final Provider<CookbookModel> repositoryProvider;
    public final Provider<CookbookView> serviceProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public MenuForDetailsPresenterFactory(
            Provider<CookbookModel> repositoryProvider,
            Provider<CookbookView> serviceProvider,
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
    public MenuForDetailsPresenter get() {
        // Built before the injector calls, so during its constructor the four base fields have not
        // yet been assigned by this factory.
        MenuForDetailsPresenter presenter =
                new MenuForDetailsPresenter(repositoryProvider.get(), serviceProvider.get());
        // Fixed order: error handler, Application, image loader, app manager. Each provider is
        // called exactly once here and its result stored as-is.
        MenuForDetailsPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        MenuForDetailsPresenterInjector.injectApplication(presenter, applicationProvider.get());
        MenuForDetailsPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        MenuForDetailsPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Static equivalent of the constructor. It accepts null providers without complaint, deferring
     * any failure to get().
     */
    public static MenuForDetailsPresenterFactory create(
            Provider<CookbookModel> repositoryProvider,
            Provider<CookbookView> serviceProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new MenuForDetailsPresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
