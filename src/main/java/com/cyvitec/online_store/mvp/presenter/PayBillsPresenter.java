/*
 * Loads one page of card bills for a bills screen. loadBills passes the caller's query map to the
 * model, runs the request on the IO scheduler and delivers the PageInfo to the view on the Android
 * main thread. A failure gives the view a null page followed by the message ApiErrorMapper
 * extracts. onDestroy clears the injected fields.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.CardBillsModel;
import app.contract.CardBillsView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.QmCardBillsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PayBillsPresenter extends BasePresenter<CardBillsModel, CardBillsView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public PayBillsPresenter(CardBillsModel model, CardBillsView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * map goes to getCardBills as is, so the paging and filter keys are whatever the caller
     * supplies.
     */
    public void loadBills(Map map) {
        mModel.getCardBills(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfo<QmCardBillsBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<QmCardBillsBean> result) {
                        mRootView.showCardBills(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // showCardBills is called with null on every failure, before showMessage,
                        // so the view's implementation must accept a missing page.
                        mRootView.showCardBills(null);
                        ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(entity.getMsg());

                    }
                });
    }



}
