/*
 * Produces ShopOrderListPresenter instances. get() constructs one from an ExtraModel and a
 * ViewStub2. It then obtains the error handler, Application, image loader and app manager and
 * passes each to ShopOrderListPresenterMembersInjector's static methods. The factory caches
 * nothing, so each call builds a new presenter and reads all six providers again.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.ExtraModel;
import app.contract.ViewStub2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.ShopOrderListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link ShopOrderListPresenter} from its model and view and injects its shared base members.
 */
public final class ShopOrderListPresenterFactory implements Factory<ShopOrderListPresenter> {
    /**
     * Supplies the ExtraModel constructor argument; serviceProvider supplies the ViewStub2.
     */
    public final Provider<ExtraModel> repositoryProvider;
    public final Provider<ViewStub2> serviceProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public ShopOrderListPresenterFactory(
            Provider<ExtraModel> repositoryProvider,
            Provider<ViewStub2> serviceProvider,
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
    public ShopOrderListPresenter get() {
        // Constructed first; the four base members are supplied only after this line, so the
        // constructor cannot use values from this factory.
        ShopOrderListPresenter presenter =
                new ShopOrderListPresenter(repositoryProvider.get(), serviceProvider.get());
        // Fixed order of provider calls: error handler, Application, image loader, app manager,
        // one call each per presenter.
        ShopOrderListPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        ShopOrderListPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        ShopOrderListPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        ShopOrderListPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Static creation method mirroring the constructor's parameter order. It validates nothing, so
     * a null provider surfaces only inside get().
     */
    public static ShopOrderListPresenterFactory create(
            Provider<ExtraModel> repositoryProvider,
            Provider<ViewStub2> serviceProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ShopOrderListPresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
