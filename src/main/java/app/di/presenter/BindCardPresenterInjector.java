/*
 * Static setters that write the error handler, Application, image loader and app manager into a
 * BindCardPresenter; BindCardPresenterFactory.get() calls all four right after constructing the
 * presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.BindCardPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the shared base members of {@link BindCardPresenter}.
 */
public final class BindCardPresenterInjector {

    /**
     * Plain field assignment with no null check. The field must be public for this write from
     * another package to compile.
     */
    public static void injectErrorHandler(BindCardPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(BindCardPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(BindCardPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(BindCardPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
