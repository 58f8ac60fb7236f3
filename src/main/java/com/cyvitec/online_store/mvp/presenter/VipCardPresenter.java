/*
 * Presenter that fetches a raw, untyped map from the config model and passes it straight to the
 * view's showDataMap. The request runs on the IO scheduler and delivers on the Android main
 * thread. On failure StoreErrorSubscriber handles the error first, and then the view shows the
 * message ApiErrorMapper derives from it.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.ConfigModel;
import app.contract.MapDataView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VipCardPresenter extends BasePresenter<ConfigModel, MapDataView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;
    @Inject
    public VipCardPresenter(ConfigModel model, MapDataView rootView) {
        super(model, rootView);
    }

    public void loadVipCard() {
        mModel.fetchDataMap().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new StoreErrorSubscriber<Map>(mErrorHandler) {
            // The map is raw, so its keys and value types are not checked here; the view must read
            // whatever the model emitted.
            @Override
            public void onNext(Map map) {
                mRootView.showDataMap(map);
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
        // Base teardown runs first, then the injected references are dropped so the presenter
        // holds none of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
