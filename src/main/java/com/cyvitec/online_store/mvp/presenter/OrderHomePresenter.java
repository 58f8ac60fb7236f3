/*
 * Holds only the injected dependencies for an order home screen. It defines no request methods, so
 * the model and view pass straight to BasePresenter, and onDestroy clears the four injected fields
 * after the base teardown.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.SimpleModel;
import app.contract.EmptyView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OrderHomePresenter extends BasePresenter<SimpleModel, EmptyView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public OrderHomePresenter(SimpleModel model, EmptyView rootView) {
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
