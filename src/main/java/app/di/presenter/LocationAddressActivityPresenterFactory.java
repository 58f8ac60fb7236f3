/*
 * Creates a LocationAddressActivityPresenter from six providers. An AddressModel and an EmptyView3
 * are passed to its constructor. Then the error handler, application, image loader and app manager
 * values are handed, in that order, to the static inject methods of
 * LocationAddressActivityPresenterMembersInjector. The providers are stored once at creation. Each
 * get call asks all six again and constructs a separate presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.LocationAddressActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocationAddressActivityPresenterFactory implements Factory<LocationAddressActivityPresenter> {
    /**
     * Supplies the AddressModel constructor argument. This and the other five provider fields are
     * final and set only by the constructor.
     */
    public final Provider<app.contract.AddressModel> firstProvider;

    public final Provider<app.contract.EmptyView3> secondProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public LocationAddressActivityPresenterFactory(Provider<app.contract.AddressModel> firstProvider, Provider<app.contract.EmptyView3> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public LocationAddressActivityPresenter get() {
        // Construction precedes the four inject calls, so the presenter's constructor cannot rely
        // on those values. For example, two get calls create two different presenters and perform
        // twelve provider lookups in total.
        LocationAddressActivityPresenter instance = new LocationAddressActivityPresenter(firstProvider.get(), secondProvider.get());
        LocationAddressActivityPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        LocationAddressActivityPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        LocationAddressActivityPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        LocationAddressActivityPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static alternative to the constructor; the six providers must be passed in the same order.
     */
    public static LocationAddressActivityPresenterFactory create(Provider<app.contract.AddressModel> firstProvider, Provider<app.contract.EmptyView3> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new LocationAddressActivityPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
