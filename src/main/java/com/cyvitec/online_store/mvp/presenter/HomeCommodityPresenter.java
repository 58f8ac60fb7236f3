/*
 * Fetches one page of the home commodity feed for the current shop and passes it to the view.
 * loadPageInfo builds a request map from the shop id and page number, then picks one of two model
 * calls depending on whether a position id is given. Both calls run on the IO scheduler, deliver
 * on the Android main thread and are bound to the view's lifecycle. On success the page goes to
 * showCommodityPage; on failure the view shows the mapped error message and showLoadMoreError.
 * onDestroy clears the injected fields, so loads must be started before it.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import app.store.StoreErrorSubscriber;
import com.cyvitec.online_store.app.App;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import com.cyvitec.online_store.mvp.contract.HomeContract;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 首页商品-信息流
 */
@FragmentScope
public class HomeCommodityPresenter extends BasePresenter<HomeContract.HomeCommodityDataSource, HomeContract.HomeCommodityView> {
    /**
     * Handed to every StoreErrorSubscriber created here; it is null once onDestroy has run.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public HomeCommodityPresenter(HomeContract.HomeCommodityDataSource dataSource, HomeContract.HomeCommodityView rootView) {
        super(dataSource, rootView);
    }

    /**
     * 加载数据
     * *   analyzEId 作为 positionInfoId 传入，为空时加载默认列表
     * *   page 页码
     */
    public void loadPageInfo(String analyzEId, int page) {
        // Parameters shared by both branches; for example, page 2 with an empty id sends only
        // shopId and pageNo=2.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", App.getApp().getShopId());
        map.put("pageNo", page);
        // isEmpty is true for both null and "", so either value selects loadHomeTabs, and no
        // positionInfoId key is sent.
        if (TextUtils.isEmpty(analyzEId)) {
            mModel.loadHomeTabs(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new StoreErrorSubscriber(errorHandler) {
                        @Override
                        public void onNext(Object o) {
                            // The model emits a plain Object, so it is cast to
                            // PageInfo<HomeTabItem> here before the view sees it.
                            handlePageInfo((PageInfo<HomeTabItem>) o);
                        }

                        public void handlePageInfo(PageInfo<HomeTabItem> objectPageInfo) {
                            mRootView.showCommodityPage(objectPageInfo);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The base subscriber handles the error with errorHandler first, then
                            // the view gets the message text and the load-more failure, whatever
                            // the page number.
                            super.onError(t);
                            mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                            mRootView.showLoadMoreError();
                        }
                    });
        } else {
            // Only this branch adds the key, so id "a" with page 3 sends shopId, pageNo=3 and
            // positionInfoId="a" to loadMoreHomeTabs.
            map.put("positionInfoId", analyzEId);
            mModel.loadMoreHomeTabs(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new StoreErrorSubscriber(errorHandler) {
                        @Override
                        public void onNext(Object o) {
                            handlePageInfo((PageInfo<HomeTabItem>) o);
                        }

                        public void handlePageInfo(PageInfo<HomeTabItem> objectPageInfo) {
                            mRootView.showCommodityPage(objectPageInfo);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                            mRootView.showLoadMoreError();
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so a later loadPageInfo call would pass a null handler
        // to its subscriber.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
