/*
 * Loads one page of sale items for a fragment list. loadSaleItems sends the caller's query map to
 * the model, runs the request on the IO scheduler and handles the result on the main thread, bound
 * to the view through RxUtils. Only the page's list reaches the view, and the rest of PageInfo is
 * dropped. onDestroy clears the injected references, so loads belong between creation and
 * destruction.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.util.SystemUtils;
import app.contract.SaleItemModel;
import app.contract.SaleItemListView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SaleAllPresenter extends BasePresenter<SaleItemModel, SaleItemListView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SaleAllPresenter(SaleItemModel model, SaleItemListView view) {
        super(model, view);
    }

    /**
     * Each call is an independent request with no stored state. The map is forwarded untouched, so
     * any page or filter keys must be set by the caller.
     */
    public void loadSaleItems(Map map) {
        mModel.fetchSaleItems(map,false)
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
                        // Failures are reported twice. A toast is raised on the application
                        // context from App.getApp(), which does not go through the view, and
                        // showSaleError then gives the view the same text.
                        SystemUtils.showToast(App.getApp(),ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.showSaleError(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Nulls the injected fields after the base teardown. Subscribers already running keep their
     * own handler, but a later loadSaleItems would pass a null errorHandler.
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
