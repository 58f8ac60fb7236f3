/*
 * Holds only the injected model, view and framework references for its screen; it makes no
 * requests and releases the injected references when destroyed.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.ModelStub2;
import app.contract.ViewStub4;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CancelAccountAgreementPresenter extends BasePresenter<ModelStub2, ViewStub4> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CancelAccountAgreementPresenter(ModelStub2 model, ViewStub4 rootView) {
        super(model, rootView);
    }

    /**
     * No timer or subscription is held here, so teardown only drops the four injected references
     * after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
