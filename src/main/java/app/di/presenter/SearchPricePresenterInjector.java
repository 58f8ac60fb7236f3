/*
 * Static setters for the four shared base fields of a SearchPricePresenter;
 * SearchPricePresenterFactory.get() calls each once right after constructing the presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.SearchPricePresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the shared base members of {@link SearchPricePresenter}.
 */
public final class SearchPricePresenterInjector {

    /**
     * Assigns without validation, so null is stored as given. The field must be public for this
     * cross-package write to compile.
     */
    public static void injectErrorHandler(SearchPricePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(SearchPricePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(SearchPricePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Final setter in the factory's sequence.
     */
    public static void injectAppManager(SearchPricePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
