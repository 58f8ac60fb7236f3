/*
 * Loads one order's detail for a map detail screen and sends cancel requests for that order. Both
 * requests run on the IO scheduler and deliver on the Android main thread, to showOrderDetail or
 * showCancelResult. Failures go through the base subscriber with errorHandler, then to showMessage
 * and showLoadError. onDestroy clears the injected fields, so requests belong before it.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.OrderDetailModel2;
import app.contract.OrderDetailView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OrderMapDetailPresenter extends BasePresenter<OrderDetailModel2, OrderDetailView> {

    /**
     * Filled by Dagger field injection after construction; both subscribers are built with it.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public OrderMapDetailPresenter(OrderDetailModel2 model, OrderDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base teardown, leaving no injected reference held by this
        // presenter.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * orderNumber is passed unchanged to the model's cancelOrder; a failure sends the mapped
     * message and then showLoadError("false").
     */
    public void cancelOrder(String orderNumber) {
        mModel.cancelOrder(orderNumber, false)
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
                        mRootView.showLoadError("false");
                    }
                });
    }

    public void loadOrderDetail(String orderNumber) {
        mModel.getOrderDetail(orderNumber, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<OrderDetailBean>(errorHandler) {
                    @Override
                    public void onNext(OrderDetailBean result) {
                        mRootView.showOrderDetail(result);
                    }

                    // A failed detail load passes "true" to showLoadError, whereas a failed cancel
                    // passes "false", so the view can tell a load failure from an action failure.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.showLoadError("true");
                    }
                });
    }
}
