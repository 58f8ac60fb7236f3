/*
 * Holds the injected dependencies for a refund and after-sale screen. It adds no request methods,
 * so AppModel and PlainView pass straight to BasePresenter, and onDestroy clears the four injected
 * fields after the base teardown.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.AppModel;
import app.contract.PlainView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RefundAndSalePresenter extends BasePresenter<AppModel, PlainView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public RefundAndSalePresenter(AppModel model, PlainView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


}
