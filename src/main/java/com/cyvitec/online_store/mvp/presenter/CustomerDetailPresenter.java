/*
 * Fetches one customer's detail record from the model and hands it to the view. The request is
 * subscribed on the IO scheduler and observed on the Android main thread, so every view callback
 * runs on the UI thread. The four injected fields are cleared in onDestroy. The subscriber is
 * built from errorHandler, so loadCustomerDetail has to run before the presenter is destroyed.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.CustomerDetailView;
import app.contract.CustomerModel2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.CustomerDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <p>Description: 人脉详情presenter</p >
 */
@ActivityScope
public class CustomerDetailPresenter extends BasePresenter<CustomerModel2, CustomerDetailView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CustomerDetailPresenter(CustomerModel2 model, CustomerDetailView rootView) {
        super(model, rootView);
    }

    /**
     * 加载人脉详情
     */
    public void loadCustomerDetail(String customerId) {
        // The second argument to getCustomerDetail is passed as true; the model defines what it
        // does. The chain is composed with RxUtils.bindToLifecycle for the root view before it
        // subscribes.
        mModel.getCustomerDetail(customerId, true).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<CustomerDetailBean>(errorHandler) {
                    @Override
                    public void onNext(CustomerDetailBean customerDetailBean) {
                        mRootView.showCustomerDetail(customerDetailBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError runs first, so the StoreErrorSubscriber base, built with
                        // the injected RxErrorHandler, receives the error before the view reacts.
                        // The view then hides the hideLoading3 indicator and shows the message
                        // mapped by ApiErrorMapper.
                        super.onError(throwable);
                        mRootView.hideLoading3();
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(throwable).getMsg());
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped only after the base teardown has run. A subscriber created
        // after this point would get a null error handler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
