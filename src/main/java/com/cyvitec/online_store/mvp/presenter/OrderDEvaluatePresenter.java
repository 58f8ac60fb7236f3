/*
 * Submits order actions, cancels orders and loads the order list through OrderCancelModel,
 * reporting to OrderActionView2. Each request runs on the IO scheduler, delivers on the Android
 * main thread, is composed with RxUtils.bindToLifecycle and is consumed by a StoreErrorSubscriber
 * built from mErrorHandler. No failure here calls showMessage: each error path runs the base
 * onError and then only showActionState with the mapped message, passing false for submit and
 * cancel and true for the list load.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.OrderActionView2;
import app.contract.OrderCancelModel;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fragment-scoped; Dagger sets the public fields after the injected constructor.
 */
@FragmentScope
public class OrderDEvaluatePresenter extends BasePresenter<OrderCancelModel,OrderActionView2> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public OrderDEvaluatePresenter(OrderCancelModel model, OrderActionView2 view){
        super(model,view);
    }

    /**
     * 提交订单的action
     *
     */
    public void submitAction(String id) {
        // The id goes to submitOrderAction with false as the second argument; the NullBean reply
        // goes to showActionResult.
        mModel.submitOrderAction(id,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                               mRootView.showActionResult(nullBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                              mRootView.showActionState(ApiErrorMapper.toErrorEntity(e).getMsg(),false);
                    }
                });
    }

    /**
     * Sends the cancel body unchanged; a NullBean reply goes to showCancelResult, a callback
     * separate from the action result one.
     */
    public void cancelOrder(String body){
        mModel.requestOrderCancel(body,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullBean>(mErrorHandler){
                    @Override
                    public void onNext(NullBean nullBean) {
                          mRootView.showCancelResult(nullBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showActionState(ApiErrorMapper.toErrorEntity(e).getMsg(),false);
                    }
                });
    }

    /**
     * 获取订单为全部的请求数据
     *
     */
    public void loadOrderAll(Map orderAllBody) {
        // The parameter map is passed unchanged, and the whole OrderAllEntry reaches showOrderAll.
        mModel.requestOrderAll(orderAllBody,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<OrderAllEntry>(mErrorHandler) {
                    @Override
                    public void onNext(OrderAllEntry orderAllEntry) {
                            mRootView.showOrderAll(orderAllEntry);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                             // true marks the list load, set apart from the false used by the two
                             // action methods.
                             mRootView.showActionState(ApiErrorMapper.toErrorEntity(e).getMsg(),true);
                    }
                });
    }



    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are cleared; requests build their
        // subscriber from mErrorHandler, so they need to be made before this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
