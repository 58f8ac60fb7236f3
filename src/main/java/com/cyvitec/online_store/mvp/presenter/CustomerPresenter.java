/*
 * Loads the customer summary from the model and passes it to the view's showCustomer. The request
 * runs on the IO scheduler, results come back on the Android main thread, and the chain is
 * composed with the view's lifecycle transformer. A failure hides the hideLoading2 indicator and
 * shows a mapped message. onDestroy clears the injected fields, so loadCustomer must be called
 * before destruction.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.CustomerModel3;
import app.contract.CustomerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.CustomerBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <p>Description: 人脉Presenter</p >
 */
@ActivityScope
public class CustomerPresenter extends BasePresenter<CustomerModel3, CustomerView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;


    @Inject
    public CustomerPresenter(CustomerModel3 customerModel, CustomerView rootView) {
        super(customerModel, rootView);
    }


    public void loadCustomer() {
        // The model's flag is passed as false here, while the detail presenter passes true for its
        // request. The model decides what the flag means.
        mModel.loadCustomer(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<CustomerBean>(errorHandler) {
                    @Override
                    public void onNext(CustomerBean customerBean) {
                        mRootView.showCustomer(customerBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base StoreErrorSubscriber handles the error first. The view then
                        // stops its loading state and shows the message that ApiErrorMapper
                        // extracts from the throwable.
                        super.onError(throwable);
                        mRootView.hideLoading2();
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(throwable).getMsg());
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected references after super.onDestroy leaves errorHandler null for any
        // later subscription.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
