/*
 * Runs product searches for a fragment-scoped view and hands each page of results to it. Both
 * request methods share one pipeline. The model builds the request from the caller's map, the work
 * is subscribed on the io scheduler, and replies arrive on the Android main thread. The view then
 * gets the page's list together with its hasNextPage flag. A failure first puts the view into its
 * load-error state and then shows a message mapped from the throwable.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.SearchModel2;
import app.contract.SearchView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SearchNumPresenter extends BasePresenter<SearchModel2, SearchView> {
    /**
     * Handed to each subscriber when the subscriber is built, so setting this field to null in
     * onDestroy does not change subscribers that already exist.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SearchNumPresenter(SearchModel2 model, SearchView rootView) {
        super(model, rootView);
    }

    /**
     * Requests a first page; the map goes to the model untouched, and the second argument is the
     * literal false.
     */
    public void searchNumberPage(Map parames) {
        mModel.searchProducts(parames, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfoObj<SearchBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<SearchBean> data) {
                        // The list and the next-page flag come from the same reply, so the view
                        // can decide on further loading from this one call.
                        mRootView.showSearchResult(data.getList(), data.isHasNextPage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the error before the view reacts.
                        super.onError(t);
                        // The load-error state is set before the message, so the view is already
                        // in that state when the text appears.
                        mRootView.showLoadError();
                        ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(entity.getMsg());
                    }
                });
    }

    /**
     * Fetches a further page through searchMore but delivers it to the same showSearchResult as a
     * first page; no marker tells the view which kind it received.
     */
    public void loadMoreNumberResults(Map params) {
        mModel.searchMore(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfoObj<SearchBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<SearchBean> data) {
                        mRootView.showSearchResult(data.getList(), data.isHasNextPage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoadError();
                        ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(entity.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
