/*
 * Static setters that OrderDEvaluatePresenterFactory uses after construction to store four
 * collaborators in an OrderDEvaluatePresenter's m-prefixed fields.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.OrderDEvaluatePresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method is a single direct assignment with no validation. The four fields are distinct, so
 * call order is irrelevant, and calling one method twice leaves only the last value.
 */
public final class OrderDEvaluatePresenterInjector {
    public static void injectAppManager(OrderDEvaluatePresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(OrderDEvaluatePresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectErrorHandler(OrderDEvaluatePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(OrderDEvaluatePresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }


}
