/*
 * Produces a CreateOrderPresenter from six providers. A CreateOrderModel2 and an OrderConfirmView
 * are passed to the constructor. Then the error handler, application, image loader and app manager
 * values are handed, in that order, to the static inject methods of
 * CreateOrderPresenterMembersInjector. Nothing is cached: each get call fetches from every
 * provider again and builds a new presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CreateOrderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateOrderPresenterFactory implements Factory<CreateOrderPresenter> {
    /**
     * Supplies the CreateOrderModel2 constructor argument. All six provider fields are set once in
     * the constructor and then only read.
     */
    public final Provider<app.contract.CreateOrderModel2> firstProvider;

    public final Provider<app.contract.OrderConfirmView> secondProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public CreateOrderPresenterFactory(Provider<app.contract.CreateOrderModel2> firstProvider, Provider<app.contract.OrderConfirmView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public CreateOrderPresenter get() {
        // The presenter exists before any inject call runs, so none of the four injected values is
        // available while its constructor executes. For example, calling get twice yields two
        // separate presenters and six provider lookups each time.
        CreateOrderPresenter instance = new CreateOrderPresenter(firstProvider.get(), secondProvider.get());
        CreateOrderPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        CreateOrderPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        CreateOrderPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        CreateOrderPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor, taking the six providers in the same order.
     */
    public static CreateOrderPresenterFactory create(Provider<app.contract.CreateOrderModel2> firstProvider, Provider<app.contract.OrderConfirmView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CreateOrderPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
