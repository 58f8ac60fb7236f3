package app.di.presenter;

import android.app.Application;

import app.contract.ExtraModel;
import app.shop.client.mvp.contract.ShopOrderListView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.ShopOrderListPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link ShopOrderListPresenter} from its model and view and injects its shared base members.
 */
public final class ShopOrderListPresenterFactory implements b_2<ShopOrderListPresenter> {
    /**
     * The model is an ExtraModel, and the view type comes from a different package than the other
     * views.
     */
    public final a_2<ExtraModel> repositoryProvider;
    public final a_2<ShopOrderListView> serviceProvider;
    /**
     * Used only by the setters that run after construction.
     */
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<AppManager> appManagerProvider;

    /**
     * Stores references only; no provider is called here.
     */
    public ShopOrderListPresenterFactory(
            a_2<ExtraModel> repositoryProvider,
            a_2<ShopOrderListView> serviceProvider,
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
     * Every call creates a new presenter and queries all providers again.
     */
    @Override
    public ShopOrderListPresenter get() {
        // The constructor receives the model and view before any injected field is set.
        ShopOrderListPresenter presenter =
                new ShopOrderListPresenter(repositoryProvider.get(), serviceProvider.get());
        // The setters here are on ShopOrderListPresenterMembersInjector; they run after the
        // constructor, which therefore cannot use these fields.
        ShopOrderListPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        ShopOrderListPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        ShopOrderListPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        ShopOrderListPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Equivalent to calling the constructor directly.
     */
    public static ShopOrderListPresenterFactory create(
            a_2<ExtraModel> repositoryProvider,
            a_2<ShopOrderListView> serviceProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        return new ShopOrderListPresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
