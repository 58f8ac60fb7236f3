/*
 * Runs product searches for a fragment. Two entry points, one backed by loadSearchResult and one
 * by loadMoreSearchResult, share the same result and error handling. Each sends the caller's map,
 * runs on the IO scheduler and hands the page's list plus its has-next-page flag to
 * showSearchResult on the main thread. On failure the view is first switched to its empty-search
 * state and then shown the mapped error message. Streams are bound to the view lifecycle through
 * RxUtils.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.SearchModel4;
import app.contract.SearchView3;

import com.jess.arms.di.scope.FragmentScope;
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

@FragmentScope
public class SearchAllPresenter extends BasePresenter<SearchModel4, SearchView3> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SearchAllPresenter(SearchModel4 model, SearchView3 view) {
        super(model, view);
    }

    /**
     * Uses the model's loadSearchResult with the map as given. Both the list and isHasNextPage()
     * are forwarded, so the view receives the information it needs to decide about further pages.
     */
    public void searchAll(Map map) {
        mModel.loadSearchResult(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfoObj<SearchBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<SearchBean> searchBeanPageInfoObj) {
                        mRootView.showSearchResult(searchBeanPageInfoObj.getList(),searchBeanPageInfoObj.isHasNextPage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The empty state is shown before the message, so a failed search never
                        // leaves earlier results displayed under the error text.
                        mRootView.showEmptySearch();
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Identical to searchAll except that it calls loadMoreSearchResult. Its results go to the same
     * showSearchResult, so the view cannot tell from the call which of the two requests produced
     * them.
     */
    public void searchAllFiltered(Map map) {
        mModel.loadMoreSearchResult(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfoObj<SearchBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<SearchBean> searchBeanPageInfoObj) {
                        mRootView.showSearchResult(searchBeanPageInfoObj.getList(),searchBeanPageInfoObj.isHasNextPage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failure here also clears the view to the empty state, the same as a
                        // failed initial search.
                        mRootView.showEmptySearch();
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Releases the injected references after the base teardown. Later searches would pass a null
     * errorHandler to their subscriber.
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
