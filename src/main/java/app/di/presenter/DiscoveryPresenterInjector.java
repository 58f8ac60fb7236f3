/*
 * Four static methods that each assign one base dependency of a DiscoveryPresenter;
 * DiscoveryPresenterFactory.get() invokes them in order after the constructor returns.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.DiscoveryPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the shared base members of {@link DiscoveryPresenter}.
 */
public final class DiscoveryPresenterInjector {

    /**
     * Direct public-field write with no validation, so a null handler is stored as null.
     */
    public static void injectErrorHandler(DiscoveryPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(DiscoveryPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(DiscoveryPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Last of the four calls the factory makes for each new presenter.
     */
    public static void injectAppManager(DiscoveryPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
