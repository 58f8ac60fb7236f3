/*
 * Static setters that store the error handler, Application, image loader and app manager into a
 * ShopMapPresenter's mErrorHandler, mApplication, mImageLoader and mAppManager fields;
 * ShopMapPresenterFactory calls them after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.ShopMapPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the shared base members of {@link ShopMapPresenter}.
 */
public final class ShopMapPresenterInjector {

    /**
     * Field names carry an m prefix here, unlike the other presenter injectors. The write is
     * unchecked and requires the field to be public.
     */
    public static void injectErrorHandler(ShopMapPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void injectApplication(ShopMapPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(ShopMapPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(ShopMapPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
