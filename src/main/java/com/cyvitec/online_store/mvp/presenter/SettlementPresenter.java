/*
 * Activity-scoped presenter with no request methods: it holds its model, its view and four
 * injected helpers, and releases the helpers on destroy.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.PlainView2;
import app.contract.ShopEmptyModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SettlementPresenter extends BasePresenter<ShopEmptyModel, PlainView2> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SettlementPresenter(ShopEmptyModel presenterLocalModel, PlainView2 view) {
        super(presenterLocalModel, view);
    }

    @Override
    public void onDestroy() {
        // The base class teardown happens first; the helper references are then cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
