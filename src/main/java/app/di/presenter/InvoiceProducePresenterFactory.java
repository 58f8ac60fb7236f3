/*
 * Builds an InvoiceProducePresenter on each get call. A ResultStringModel and an ErrorView from
 * the first two providers go to its constructor. Then InvoiceProducePresenterInjector writes the
 * error handler, application, image loader and app manager from the remaining four providers into
 * the new object. The six providers are captured once at creation and never replaced.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.InvoiceProducePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceProducePresenterFactory implements Factory<InvoiceProducePresenter> {
    /**
     * Supplies the ResultStringModel constructor argument. All six provider fields are assigned
     * once in the constructor and afterwards only read by get.
     */
    public final Provider<app.contract.ResultStringModel> firstProvider;

    public final Provider<app.contract.ErrorView> secondProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public InvoiceProducePresenterFactory(Provider<app.contract.ResultStringModel> firstProvider, Provider<app.contract.ErrorView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public InvoiceProducePresenter get() {
        // The constructor runs first, so the four fields injected after it are still unset while
        // it runs. Each provider is queried exactly once per get call, and every call returns a
        // new presenter.
        InvoiceProducePresenter instance = new InvoiceProducePresenter(firstProvider.get(), secondProvider.get());
        InvoiceProducePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        InvoiceProducePresenterInjector.injectApplication(instance, applicationProvider.get());
        InvoiceProducePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        InvoiceProducePresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static creator equivalent to calling the constructor with the same six providers in order.
     */
    public static InvoiceProducePresenterFactory create(Provider<app.contract.ResultStringModel> firstProvider, Provider<app.contract.ErrorView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new InvoiceProducePresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
