/*
 * Fetches a single commodity, or one page of commodities for a category id, and passes the result
 * to the commodity view. Both requests run on the IO scheduler, deliver on the main thread and are
 * bound to the view lifecycle. On failure each shows the mapped error message through the view and
 * then calls a view callback: onCommodityRefresh or onRefreshEnd. loadCommodity uses
 * StoreErrorSubscriber, while loadCategoryCommodities uses the library's ErrorHandleSubscriber;
 * both are built with the injected RxErrorHandler.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.CommodityModel2;
import app.contract.CommodityView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.Commodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CommodityPresenter extends BasePresenter<CommodityModel2, CommodityView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;


    @Inject
    public CommodityPresenter(CommodityModel2 model, CommodityView rootView) {
        super(model, rootView);
    }

    public void loadCommodity(String commId) {
        Map<String, Object> entryMap = new HashMap<>();
        entryMap.put("shopId", App.getApp().getShopId());
        // The keys here are shopId and commodityId, unlike the lid and comm_id keys of the
        // category request below.
        entryMap.put("commodityId", commId);
        mModel.fetchCommodity(entryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<Commodity>(errorHandler) {

                    @Override
                    public void onNext(Commodity data) {
                        mRootView.showCommodity(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.onCommodityRefresh();
                    }
                });
    }

    public void loadCategoryCommodities(String secondCategoryId, int pageNo) {
        // This is a raw Map, so any key or value type compiles, and every value put into it is a
        // String. The page number becomes text by concatenation, so pageNo 3 is sent as "3", and
        // the page size is always "50".
        Map map = new HashMap<>();
        map.put("ui", "4");
        map.put("chanl", "0");
        map.put("lid", App.getApp().getShopId());
        map.put("comm_id", secondCategoryId);
        map.put("p", pageNo + "");
        map.put("ps", "50");

        // The false flag goes to the model unchanged; what it does is decided inside the model.
        mModel.fetchCommodityCategories(map, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PageInfoObj<List<CategoryCommodity>>>(errorHandler) {

                    @Override
                    public void onNext(PageInfoObj<List<CategoryCommodity>> t) {
                        mRootView.showCommodityCategories(t);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The message is shown before onRefreshEnd, so the view reports the
                        // failure and then ends its refresh, on the main thread.
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.onRefreshEnd();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown. Both load methods read
        // errorHandler when they subscribe, so they need to run before this.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
