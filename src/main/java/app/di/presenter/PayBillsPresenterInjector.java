/*
 * Writes the shared base dependencies into a PayBillsPresenter, one static method per field;
 * PayBillsPresenterFactory.get() runs all four just after constructing the presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.PayBillsPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the shared base members of {@link PayBillsPresenter}.
 */
public final class PayBillsPresenterInjector {

    /**
     * Straight field assignment: null is accepted and stored. The target field has to be public
     * since the presenter is in another package.
     */
    public static void injectErrorHandler(PayBillsPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(PayBillsPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(PayBillsPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(PayBillsPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
