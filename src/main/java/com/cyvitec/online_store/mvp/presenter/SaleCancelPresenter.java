/*
 * Requests a page of sale items with the caller's query map and passes the page's list to a
 * SaleItemPageView. The request runs on the IO scheduler, results arrive on the main thread, and
 * the stream is tied to the view via RxUtils.bindToLifecycle. Errors go to the base subscriber,
 * then to the view twice: once as a message and once as a sale error.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.SaleItemPageModel;
import app.contract.SaleItemPageView;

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
public class SaleCancelPresenter extends BasePresenter<SaleItemPageModel, SaleItemPageView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SaleCancelPresenter(SaleItemPageModel model, SaleItemPageView view) {
        super(model, view);
    }

    /**
     * The map is forwarded unchanged to fetchSaleItemPage. getList() is the only part of PageInfo
     * used, so paging details such as page counts never reach the view from here.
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
                        // Both view calls receive the same mapped text. showMessage covers the
                        // transient notice, and showSaleError lets the list show its own error
                        // state.
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.showSaleError(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Runs the base teardown first, then nulls the injected fields. Existing subscribers hold
     * their own handler reference and are not affected.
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
