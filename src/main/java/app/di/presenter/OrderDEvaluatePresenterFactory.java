/*
 * Builds an OrderDEvaluatePresenter on each get call. An OrderCancelModel and an OrderActionView2
 * go to its constructor. Then OrderDEvaluatePresenterInjector writes the error handler,
 * application, image loader and app manager into its m-prefixed fields. The six providers are
 * fixed when the factory is created, and no presenter is cached between calls.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderDEvaluatePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDEvaluatePresenterFactory implements Factory<OrderDEvaluatePresenter> {
    /**
     * Supplies the OrderCancelModel constructor argument. All six provider fields are assigned
     * once in the constructor and are otherwise only read.
     */
    public final Provider<app.contract.OrderCancelModel> firstProvider;

    public final Provider<app.contract.OrderActionView2> secondProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public OrderDEvaluatePresenterFactory(Provider<app.contract.OrderCancelModel> firstProvider, Provider<app.contract.OrderActionView2> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public OrderDEvaluatePresenter get() {
        // The constructor finishes before the four injections, so those fields are unset while it
        // runs. Each provider is read once per get call, and each call returns a new presenter
        // object.
        OrderDEvaluatePresenter instance = new OrderDEvaluatePresenter(firstProvider.get(), secondProvider.get());
        OrderDEvaluatePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        OrderDEvaluatePresenterInjector.injectApplication(instance, applicationProvider.get());
        OrderDEvaluatePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        OrderDEvaluatePresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static factory method equivalent to the constructor, taking the same six providers in the
     * same order.
     */
    public static OrderDEvaluatePresenterFactory create(Provider<app.contract.OrderCancelModel> firstProvider, Provider<app.contract.OrderActionView2> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new OrderDEvaluatePresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
