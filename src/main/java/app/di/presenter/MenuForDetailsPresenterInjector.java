/*
 * Assigns the four shared base dependencies of a MenuForDetailsPresenter, one static method per
 * field; MenuForDetailsPresenterFactory calls them immediately after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.MenuForDetailsPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the shared base members of {@link MenuForDetailsPresenter}.
 */
public final class MenuForDetailsPresenterInjector {

    /**
     * No checks are made, so null is written through. Because this class lives in a different
     * package, the field must be public.
     */
    public static void injectErrorHandler(MenuForDetailsPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(MenuForDetailsPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(MenuForDetailsPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Repeated calls overwrite the previous manager.
     */
    public static void injectAppManager(MenuForDetailsPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
