/*
 * Presenter for an activity-scoped settings screen that makes no model calls; it only takes the
 * injected collaborators and drops them in onDestroy.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.EmptyModel;
import app.contract.EmptyView2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SettingAboutPresenter extends BasePresenter<EmptyModel, EmptyView2> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SettingAboutPresenter(EmptyModel model, EmptyView2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four injected references are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
