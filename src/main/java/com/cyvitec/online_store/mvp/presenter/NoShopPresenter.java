/*
 * Presenter for a BlankModel and BlankView that makes no requests of its own: Dagger builds it
 * through the constructor and injects four framework objects into its public fields, and onDestroy
 * clears those fields after the base teardown.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.BlankModel;
import app.contract.BlankView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class NoShopPresenter extends BasePresenter<BlankModel,BlankView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    /**
     * Only forwards the model and view to BasePresenter.
     */
    @Inject
    public NoShopPresenter(BlankModel model,BlankView rootView){
        super(model,rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
