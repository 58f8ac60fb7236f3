/*
 * Static setters that place an RxErrorHandler, Application, ImageLoader and AppManager into the
 * matching fields of an OrderMapDetailPresenter, one field per method, usable in any order.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderMapDetailPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the shared base members of {@link OrderMapDetailPresenter}.
 */
public final class OrderMapDetailPresenterInjector {

    /**
     * Direct assignment with no null guard, so a later call replaces the earlier value. The field
     * must be public to be reachable from this package.
     */
    public static void injectErrorHandler(OrderMapDetailPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(OrderMapDetailPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(OrderMapDetailPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(OrderMapDetailPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
