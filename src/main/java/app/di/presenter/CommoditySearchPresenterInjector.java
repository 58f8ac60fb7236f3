/*
 * Static setters that each write one collaborator into a CommoditySearchPresenter field, so that a
 * factory can fill them in after the presenter has been constructed.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.CommoditySearchPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method assigns its argument directly, with no null check. A null is stored as given, and a
 * repeated call overwrites the earlier value.
 */
public final class CommoditySearchPresenterInjector {
    public static void injectAppManager(CommoditySearchPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(CommoditySearchPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(CommoditySearchPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(CommoditySearchPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }


}
