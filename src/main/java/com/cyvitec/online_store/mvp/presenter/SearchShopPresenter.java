/*
 * Drives the shop search screen: it runs a shop search for a parameter map built by the caller and
 * loads the hot-word list from one of two sources chosen by login state. Each request runs on the
 * IO scheduler, is observed on the main thread and is bound to the view's lifecycle. The model's
 * Object result is then cast to the type the view expects. Errors go first to the base
 * StoreErrorSubscriber handling and then to a view message; only the search path also calls
 * finishLoading. onDestroy nulls the injected fields, so requests must be made before it.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import app.store.StoreErrorSubscriber;
import com.cyvitec.online_store.app.App;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import com.cyvitec.online_store.mvp.contract.SearchShopContract;
import com.cyvitec.online_store.mvp.model.entity.HotBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SearchShopPresenter extends BasePresenter<SearchShopContract.SearchShopDataSource, SearchShopContract.SearchShopView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public SearchShopPresenter(SearchShopContract.SearchShopDataSource dataSource, SearchShopContract.SearchShopView rootView) {
        super(dataSource, rootView);
    }

    /**
     * The raw map is forwarded unchanged, with false as the second argument; unlike the home feed,
     * no shop id or page keys are added here.
     */
    public void searchShops(Map map) {
        mModel.searchShops(map, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleSearchResult((PageInfoObj<SearchBean>) o);
                    }

                    public void handleSearchResult(PageInfoObj<SearchBean> data) {
                        // The view receives the list and the hasNextPage flag as two separate
                        // arguments rather than the PageInfoObj wrapper.
                        mRootView.showSearchResult(data.getList(), data.isHasNextPage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // finishLoading is called only on this failure path; on success, only
                        // showSearchResult is called.
                        mRootView.finishLoading();
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * 获取搜索商品热词
     */
    public void loadHotWords() {
        // Login state picks the source. Logged-in users get loadHotSearches, which emits a bare
        // List<HotBean>. Others get loadHotSearchPage, which emits a PageInfoObj wrapper. Both
        // branches end in showHotWords.
        if (App.getApp().isLoggedIn()) {
            mModel.loadHotSearches(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new StoreErrorSubscriber(errorHandler) {
                        @Override
                        public void onNext(Object o) {
                            handleHotWords((List<HotBean>) o);
                        }

                        public void handleHotWords(List<HotBean> data) {
                            mRootView.showHotWords(data);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // A hot-word failure only shows the message; no loading state is
                            // touched, unlike searchShops.
                            mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        }
                    });
        } else {
            mModel.loadHotSearchPage(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new StoreErrorSubscriber(errorHandler) {
                        @Override
                        public void onNext(Object o) {
                            handleHotWordsPage((PageInfoObj<List<HotBean>>) o);
                        }

                        public void handleHotWordsPage(PageInfoObj<List<HotBean>> data) {
                            // Only the wrapper's list is passed on, and its paging fields are
                            // ignored, so the view gets the same call as in the logged-in branch.
                            mRootView.showHotWords(data.getList());
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        }
                    });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy; any search or hot-word call made afterwards would build
        // its subscriber with a null handler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
