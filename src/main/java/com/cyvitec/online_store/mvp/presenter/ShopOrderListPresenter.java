/*
 * Presenter that only wires an ExtraModel to a ViewStub2 view and holds the standard injected
 * helpers; it issues no requests of its own.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.ExtraModel;
import app.contract.ViewStub2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ShopOrderListPresenter extends BasePresenter<ExtraModel, ViewStub2> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public ShopOrderListPresenter(ExtraModel model, ViewStub2 rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // Base teardown runs first, then the four injected references are cleared so the presenter
        // keeps none of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
