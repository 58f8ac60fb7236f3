/*
 * Backs an order detail screen. It loads one order's detail and the list of payment types, and it
 * sends the order-number, pay-password and create-order requests. Each request runs on the IO
 * scheduler and delivers to one view method on the Android main thread. Failures go through the
 * base subscriber with errorHandler, then reach the view as the message ApiErrorMapper extracts;
 * the detail load and the order actions also call showLoadError with different string flags.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.OrderDetailModel3;
import app.contract.OrderView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;
import com.cyvitec.online_store.mvp.model.entity.PayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailModel3, OrderView> {

    /**
     * Set by Dagger field injection after the constructor runs; every subscriber below is built
     * with it.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * BasePresenter keeps model and view as mModel and mRootView, which every request method uses.
     */
    @Inject
    public OrderDetailPresenter(OrderDetailModel3 model, OrderView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; a request started afterwards would get a null
        // errorHandler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The payment types go to showPayList; a failure reaches only showError, without
     * showLoadError.
     */
    public void loadPayTypes() {
        mModel.loadPayTypes(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<PayBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<PayBean> payBeans) {
                        mRootView.showPayList(payBeans);
                    }
                });
    }

    /**
     * orderNumber is sent through the model's payOrder request, and the returned NullBean lands in
     * showCancelResult.
     */
    public void cancelOrder(String orderNumber) {
        mModel.payOrder(orderNumber, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean result) {
                        mRootView.showCancelResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        // The string "false" is passed here and in submitOrder, while a failed
                        // detail load passes "true", so the view gets a different flag for a
                        // failed action than for a failed load.
                        mRootView.showLoadError("false");
                    }
                });
    }

    /**
     * Fetches the OrderDetailBean for orderNumber and passes it to showOrderDetail on the main
     * thread.
     */
    public void loadOrderDetail(String orderNumber) {
        mModel.loadOrderDetail(orderNumber, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<OrderDetailBean>(errorHandler) {
                    @Override
                    public void onNext(OrderDetailBean result) {
                        mRootView.showOrderDetail(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.showLoadError("true");
                    }
                });
    }

    /**
     * s goes to checkPayPassword; on failure only showError is called, with no showMessage or
     * showLoadError.
     */
    public void payOrder(String s) {
        mModel.checkPayPassword(s, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullPayBean>(errorHandler) {
                    @Override
                    public void onNext(NullPayBean result) {
                        mRootView.showPayResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * params reaches createOrder as is, and the created order goes to showNewOrder.
     */
    public void submitOrder(Map params) {
        mModel.createOrder(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NewOrderBean>(errorHandler) {
                    @Override
                    public void onNext(NewOrderBean result) {
                        mRootView.showNewOrder(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.showLoadError("false");
                    }
                });
    }

}
