/*
 * Static setters that write the app manager, application, error handler and image loader into the
 * corresponding fields of a SaleCancelPresenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SaleCancelPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every method stores its argument unchanged, with no null check. A second call on the same
 * instance replaces whatever the first one stored.
 */
public final class SaleCancelPresenterInjector {
    public static void injectAppManager(SaleCancelPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(SaleCancelPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(SaleCancelPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(SaleCancelPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }


}
