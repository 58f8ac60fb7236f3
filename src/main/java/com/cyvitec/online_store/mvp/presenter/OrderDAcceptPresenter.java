/*
 * Submits an action for one order id and loads the order list through OrderModel, reporting to
 * OrderView2. Both requests run on the IO scheduler, deliver on the Android main thread, are
 * composed with RxUtils.bindToLifecycle and are consumed by a StoreErrorSubscriber built from
 * mErrorHandler. On failure each request shows the mapped message and then calls showActionState,
 * with false for the action and true for the list load.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.OrderModel;
import app.contract.OrderView2;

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
 * Fragment-scoped; Dagger fills the public fields after calling the injected constructor.
 */
@FragmentScope
public class OrderDAcceptPresenter extends BasePresenter<OrderModel,OrderView2> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public OrderDAcceptPresenter(OrderModel model, OrderView2 view){
        super(model,view);
    }

    /**
     * The id goes to submitOrderAction with false as the second argument; the NullBean reply goes
     * to showActionResult.
     */
    public void acceptOrder(String id){
        mModel.submitOrderAction(id,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullBean>(mErrorHandler){
                    @Override
                    public void onNext(NullBean nullBean) {
                             mRootView.showActionResult(nullBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                        mRootView.showActionState(ApiErrorMapper.toErrorEntity(e).getMsg(), false);
                    }
                });
    }

    /**
     * Sends the parameter map unchanged and gives the whole OrderAllEntry to showOrderAll.
     */
    public void loadOrderAll(Map body){
        mModel.requestOrderAll(body,false)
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
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                        // Passing true here, against false in acceptOrder, is the only difference
                        // between the two error paths.
                        mRootView.showActionState(ApiErrorMapper.toErrorEntity(e).getMsg(), true);
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown; request methods read
        // mErrorHandler when they build a subscriber, so they belong before this call.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
