/*
 * Creates a CouponUsePresenter on request from six providers. Two providers supply the constructor
 * arguments. The other four supply the error handler, application, image loader and app manager,
 * which CouponUsePresenterInjector then writes into the new presenter. The providers are fixed
 * when the factory is built, and each get call repeats the whole sequence.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CouponUsePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CouponUsePresenterFactory implements Factory<CouponUsePresenter> {
    /**
     * Supplies the CategoryListModel constructor argument. The five providers below are stored
     * unchanged and are read only inside get.
     */
    public final Provider<app.contract.CategoryListModel> firstProvider;

    public final Provider<app.contract.CategoryListView> secondProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public CouponUsePresenterFactory(Provider<app.contract.CategoryListModel> firstProvider, Provider<app.contract.CategoryListView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public CouponUsePresenter get() {
        // Construction comes before the four injections, so the presenter's constructor still sees
        // those fields unset. Each provider is asked once per call, and two get calls return two
        // distinct presenter objects.
        CouponUsePresenter instance = new CouponUsePresenter(firstProvider.get(), secondProvider.get());
        CouponUsePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        CouponUsePresenterInjector.injectApplication(instance, applicationProvider.get());
        CouponUsePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        CouponUsePresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static shortcut with the same effect as the constructor; the six providers must be passed in
     * the same order.
     */
    public static CouponUsePresenterFactory create(Provider<app.contract.CategoryListModel> firstProvider, Provider<app.contract.CategoryListView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CouponUsePresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
