/*
 * Activity-scoped presenter that only holds its model, its view and four injected helpers, and
 * clears the helpers when it is destroyed; it sends no requests of its own.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.ProductEmptyModel;
import app.contract.ShopEmptyView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SettingAccountPresenter extends BasePresenter<ProductEmptyModel, ShopEmptyView> {


    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SettingAccountPresenter(ProductEmptyModel model, ShopEmptyView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then each injected helper field is set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
