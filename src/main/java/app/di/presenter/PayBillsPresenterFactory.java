/*
 * Supplies new PayBillsPresenter objects to the injection graph. Every get() constructs one from a
 * CardBillsModel and a CardBillsView, then injects the error handler, Application, image loader
 * and app manager through PayBillsPresenterInjector's static setters. No presenter is kept, so
 * repeated calls never return the same object.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CardBillsModel;
import app.contract.CardBillsView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.PayBillsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link PayBillsPresenter} from its model and view and injects its shared base members.
 */
public final class PayBillsPresenterFactory implements Factory<PayBillsPresenter> {
    /**
     * Feeds the CardBillsModel into the constructor's first parameter; the CardBillsView comes
     * from the provider on the next line.
     */
    public final Provider<CardBillsModel> repositoryProvider;
    public final Provider<CardBillsView> serviceProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public PayBillsPresenterFactory(
            Provider<CardBillsModel> repositoryProvider,
            Provider<CardBillsView> serviceProvider,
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
    public PayBillsPresenter get() {
        // Members are injected only after this constructor call, so the constructor itself sees
        // none of the four base dependencies from this factory.
        PayBillsPresenter presenter =
                new PayBillsPresenter(repositoryProvider.get(), serviceProvider.get());
        // Each of the four providers is called once per presenter, and whatever it yields,
        // including null, goes into the field unchanged.
        PayBillsPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        PayBillsPresenterInjector.injectApplication(presenter, applicationProvider.get());
        PayBillsPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        PayBillsPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Factory method with the same parameter order as the constructor, which it simply invokes
     * without checking any provider.
     */
    public static PayBillsPresenterFactory create(
            Provider<CardBillsModel> repositoryProvider,
            Provider<CardBillsView> serviceProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new PayBillsPresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
