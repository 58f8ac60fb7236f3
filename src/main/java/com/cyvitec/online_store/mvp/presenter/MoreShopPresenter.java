/*
 * Holds the injected helpers and the standard model and view for its screen, and has no request
 * logic of its own beyond clearing them on destroy.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.ModelStub;
import app.contract.ViewStub;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MoreShopPresenter extends BasePresenter<ModelStub, ViewStub> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public MoreShopPresenter(ModelStub model, ViewStub rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
