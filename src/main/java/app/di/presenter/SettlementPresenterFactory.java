/*
 * Builds a SettlementPresenter on request. A ShopEmptyModel and a PlainView2 are passed to its
 * constructor. Then the error handler, application, image loader and app manager are handed, in
 * that order, to the static inject methods of SettlementPresenterMembersInjector. The six
 * providers are fixed at creation, and each get call repeats the lookups and returns a new
 * presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SettlementPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettlementPresenterFactory implements Factory<SettlementPresenter> {
    /**
     * Supplies the ShopEmptyModel constructor argument. All six provider fields are assigned once
     * here and afterwards only read.
     */
    public final Provider<app.contract.ShopEmptyModel> firstProvider;

    public final Provider<app.contract.PlainView2> secondProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public SettlementPresenterFactory(Provider<app.contract.ShopEmptyModel> firstProvider, Provider<app.contract.PlainView2> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public SettlementPresenter get() {
        // Construction runs before the four inject calls, so those values are absent while the
        // presenter's constructor executes. Each provider is asked once per get call.
        SettlementPresenter instance = new SettlementPresenter(firstProvider.get(), secondProvider.get());
        SettlementPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        SettlementPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        SettlementPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SettlementPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor, taking the six providers in the same order.
     */
    public static SettlementPresenterFactory create(Provider<app.contract.ShopEmptyModel> firstProvider, Provider<app.contract.PlainView2> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new SettlementPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
