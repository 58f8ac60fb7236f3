/*
 * Creates a SettingPresenter from six providers. A VersionModel2 and a VersionView2 feed its
 * constructor, then SettingPresenterInjector writes the error handler, application, image loader
 * and app manager into the result. The providers are stored once. Every get call queries them
 * again and constructs a fresh presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
    /**
     * Supplies the VersionModel2 constructor argument. All six provider fields are final and
     * assigned only in the constructor.
     */
    public final Provider<app.contract.VersionModel2> firstProvider;

    public final Provider<app.contract.VersionView2> secondProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public SettingPresenterFactory(Provider<app.contract.VersionModel2> firstProvider, Provider<app.contract.VersionView2> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public SettingPresenter get() {
        // The four injections happen after construction, so the presenter's constructor cannot use
        // those values. For example, three get calls produce three separate presenters.
        SettingPresenter instance = new SettingPresenter(firstProvider.get(), secondProvider.get());
        SettingPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        SettingPresenterInjector.injectApplication(instance, applicationProvider.get());
        SettingPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SettingPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static shortcut equivalent to the constructor, taking the six providers in the same order.
     */
    public static SettingPresenterFactory create(Provider<app.contract.VersionModel2> firstProvider, Provider<app.contract.VersionView2> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new SettingPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
