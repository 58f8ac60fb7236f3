/*
 * Presenter that fetches details for one shop from its id and a position, and hands them to the
 * view. The request runs on the IO scheduler and delivers on the Android main thread. On failure
 * StoreErrorSubscriber handles the error first, and then the view shows the message ApiErrorMapper
 * maps from it.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.ShopInfoModel;
import app.contract.ShopInfoView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.ShopInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ShopMapPresenter extends BasePresenter<ShopInfoModel, ShopInfoView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public ShopMapPresenter(ShopInfoModel model, ShopInfoView rootView) {
        super(model, rootView);
    }

    /**
     * The doubles are boxed into the map as numbers, so unlike the shop list there is no
     * empty-string fallback; shopId is sent as given, even if null.
     */
    public void loadShopInfo(String shopId, double latitude, double longitude) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("shopId", shopId);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        mModel.getShopInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new StoreErrorSubscriber<ShopInfo>(mErrorHandler) {
            @Override
            public void onNext(ShopInfo info) {
                mRootView.showShopInfo(info);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ParseErrorThrowableEntity errEntity = ApiErrorMapper.toErrorEntity(t);
                mRootView.showMessage(errEntity.getMsg());
            }
        });
    }


    @Override
    public void onDestroy() {
        // Runs the base teardown, then drops the injected references; loadShopInfo must not be
        // called after this, because its subscriber would get a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
