/*
 * Sets the four shared base dependencies of a DiscoveryCollectorPresenter, one field per static
 * method: error handler, Application, image loader and app manager.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.DiscoveryCollectorPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the shared base members of {@link DiscoveryCollectorPresenter}.
 */
public final class DiscoveryCollectorPresenterInjector {

    /**
     * Writes the argument straight into the field, null included. Since this class sits in another
     * package, the target field has to be public.
     */
    public static void injectErrorHandler(DiscoveryCollectorPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    /**
     * Calling again simply overwrites the previous value.
     */
    public static void injectApplication(DiscoveryCollectorPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(DiscoveryCollectorPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(DiscoveryCollectorPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
