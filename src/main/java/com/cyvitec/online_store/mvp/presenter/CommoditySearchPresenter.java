/*
 * Runs a commodity search with a parameter map built by the caller and shows the paged result on
 * the search view. The request runs on the IO scheduler, delivers on the main thread and is bound
 * to the view lifecycle. Errors go through StoreErrorSubscriber with the injected handler.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.SearchModel3;
import app.contract.SearchView2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CommoditySearchPresenter extends BasePresenter<SearchModel3, SearchView2> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;


    @Inject
    public CommoditySearchPresenter(SearchModel3 model, SearchView2 rootView) {
        super(model, rootView);
    }

    /**
     * The map reaches the model as given, with the flag fixed to false, so the caller supplies
     * every search parameter.
     */
    public  void searchCommodities(Map map) {
        mModel.fetchSearchResults(map, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfoObj<SearchBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<SearchBean> searchBeanPageInfoObj) {
                        mRootView.showSearchResults(searchBeanPageInfoObj);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the view gets both the empty-results state and the mapped
                        // message, in that order.
                        mRootView.showSearchEmpty();
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown; searchCommodities reads
        // errorHandler when it subscribes.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
