/*
 * Loads a page of sale items for a tabbed fragment view from a SaleItemSearchModel. The caller's
 * map is sent through fetchSaleItemPage on the IO scheduler and the list is delivered on the main
 * thread. The stream is bound to the view lifecycle via RxUtils. Failures go to the base
 * subscriber, then to the view as a message and as a sale error with the same text.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.SaleItemSearchModel;
import app.contract.SaleItemTabView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SaleRefundPresenter extends BasePresenter<SaleItemSearchModel, SaleItemTabView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SaleRefundPresenter(SaleItemSearchModel model, SaleItemTabView view) {
        super(model, view);
    }

    /**
     * Holds no state between calls, so repeated calls simply issue new requests. The map must
     * already carry whatever query keys the model expects.
     */
    public void loadSaleItems(Map map) {
        mModel.fetchSaleItemPage(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfo<SaleItemBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<SaleItemBean> saleItemBeanPageInfo) {
                        mRootView.showSaleItems(saleItemBeanPageInfo.getList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error text is mapped once for each view call. Both showMessage and
                        // showSaleError receive identical strings taken from ApiErrorMapper.
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.showSaleError(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Nulls the injected references after super.onDestroy. A loadSaleItems call made afterwards
     * would build its subscriber with a null errorHandler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
