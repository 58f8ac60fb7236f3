/*
 * Fetches a page of sale items for a grid-style fragment view. It sends the query map through
 * fetchSaleItemPage, subscribes on the IO scheduler and observes on the main thread, then forwards
 * only the page's list. The stream is bound to the view's lifecycle through RxUtils. Failures
 * reach the user both as an application-level toast and through showSaleError.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.util.SystemUtils;
import app.contract.SaleItemListModel;
import app.contract.SaleItemGridView;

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
public class SaleApplyPresenter extends BasePresenter<SaleItemListModel, SaleItemGridView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SaleApplyPresenter(SaleItemListModel model, SaleItemGridView view) {
        super(model, view);
    }

    /**
     * Stateless per call: the raw map goes to the model as given, and each response replaces
     * nothing here. What the view does with repeated pages is up to showSaleItems.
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
                        // The toast uses App.getApp() rather than the view, so it appears even
                        // though the view also gets the text from showSaleError on the next line.
                        SystemUtils.showToast(App.getApp(),ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.showSaleError(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Clears the injected references once the base presenter has torn down. Any load started after
     * this point hands StoreErrorSubscriber a null handler.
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
