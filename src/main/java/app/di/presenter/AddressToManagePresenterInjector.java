/*
 * Four static setters, each writing one dependency directly into a field of an
 * AddressToManagePresenter: the RxErrorHandler, the Application, the ImageLoader and the
 * AppManager. They can be called in any order, and each one touches only its own field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.AddressToManagePresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the shared base members of {@link AddressToManagePresenter}.
 */
public final class AddressToManagePresenterInjector {

    /**
     * There is no null check, so passing null leaves the field null.
     */
    public static void injectErrorHandler(AddressToManagePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(AddressToManagePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(AddressToManagePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(AddressToManagePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
