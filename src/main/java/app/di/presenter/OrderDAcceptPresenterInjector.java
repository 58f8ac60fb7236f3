/*
 * Static setters that write the app manager, application, error handler and image loader into the
 * m-prefixed fields of an OrderDAcceptPresenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderDAcceptPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method assigns its argument with no checks, so null is stored as passed and a repeated call
 * overwrites the earlier value. The target fields must stay reachable from this package.
 */
public final class OrderDAcceptPresenterInjector {
    public static void injectAppManager(OrderDAcceptPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(OrderDAcceptPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectErrorHandler(OrderDAcceptPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(OrderDAcceptPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }


}
