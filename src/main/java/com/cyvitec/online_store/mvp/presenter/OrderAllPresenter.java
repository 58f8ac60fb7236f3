/*
 * Issues five kinds of requests through PayModel2 (order list, order action, payment types, new
 * order and payment status) and reports each outcome to PayView. Every request is subscribed on
 * the IO scheduler, observed on the Android main thread, composed with RxUtils.bindToLifecycle and
 * consumed by a StoreErrorSubscriber built from mErrorHandler. Errors are reported in two ways:
 * list, action and creation failures call showMessage and then showActionState with a flag, while
 * payment type and payment status failures call only showActionMessage. The request methods keep
 * no state between calls, so they can run in any order.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.PayModel2;
import app.contract.PayView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;
import com.cyvitec.online_store.mvp.model.entity.PayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fragment-scoped; Dagger fills the public fields after the injected constructor runs.
 */
@FragmentScope
public class OrderAllPresenter extends BasePresenter<PayModel2, PayView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;
    @Inject
    public OrderAllPresenter(PayModel2 model, PayView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the action body unchanged and passes the NullBean reply to showActionResult.
     */
    public void submitAction(String body) {
        mModel.requestOrderAction(body,false)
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
                             // The error is mapped twice, once per view call, so both calls get
                             // the same message text; showActionState receives false here, as in
                             // createOrder, while loadOrderAll passes true.
                             mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                             mRootView.showActionState(ApiErrorMapper.toErrorEntity(e).getMsg(), false);
                    }
                });
    }

    /**
     * Requests the order list for the given parameter map and hands the whole OrderAllEntry to
     * showOrderAll.
     */
    public void loadOrderAll(Map orderAllBody) {
        mModel.requestOrderList(orderAllBody,false)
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
                          // Unlike the action and creation methods, a failed list load passes true
                          // to showActionState.
                          mRootView.showActionState(ApiErrorMapper.toErrorEntity(e).getMsg(),true);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Request methods read mErrorHandler when they build their subscriber, so they are meant
        // to be called before this clears it.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
    /**
     * Takes no input; the model call gets only the false argument, and the list of PayBean goes to
     * showPayTypes unchanged.
     */
    public void loadPayTypes(){
        mModel.fetchPayTypes(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<PayBean> >(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                          // Failures here use showActionMessage instead of the showMessage and
                          // showActionState pair.
                          mRootView.showActionMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                    }

                    @Override
                    public void onNext(List<PayBean> payBeans) {
                            mRootView.showPayTypes(payBeans);
                    }
                });
    }

    /**
     * Posts the creation map and passes the NewOrderBean reply to showNewOrder; on failure the
     * view gets the message and then showActionState with false.
     */
    public void createOrder(Map createBody){
        mModel.requestNewOrder(createBody, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NewOrderBean>(mErrorHandler){
                    @Override
                    public void onNext(NewOrderBean createOrder) {
                              mRootView.showNewOrder(createOrder);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                        mRootView.showActionState(ApiErrorMapper.toErrorEntity(e).getMsg(),false);
                    }
                });
    }

    /**
     * Queries payment status with the body string; the NullPayBean goes to showPayResult, and
     * failures, as in loadPayTypes, use showActionMessage only.
     */
    public void loadPaymentStatus(String body){
        mModel.requestPaymentStatus(body,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullPayBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullPayBean nullPayBean) {
                         mRootView.showPayResult(nullPayBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                           super.onError(e);
                         mRootView.showActionMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                    }
                });
    }
}
