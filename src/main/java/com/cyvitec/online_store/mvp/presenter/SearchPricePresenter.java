/*
 * Runs the price-ordered search for a fragment-scoped view, one first page and then further pages.
 * Each request is subscribed on the io scheduler and observed on the main thread, and it composes
 * the transformer RxUtils builds from the view. Every successful reply sends its list and
 * hasNextPage flag to showSearchResult. Every failure calls showLoadError and then shows the
 * message ApiErrorMapper derives from the throwable.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.SearchResultModel;
import app.contract.SearchResultView;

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
public class SearchPricePresenter extends BasePresenter<SearchResultModel, SearchResultView> {
    /**
     * Given to subscribers at construction; nulling it later leaves running subscribers with their
     * own reference.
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
    public SearchPricePresenter(SearchResultModel model, SearchResultView rootView) {
        super(model, rootView);
    }

    /**
     * The caller's map is passed through unchanged, and the boolean argument is always false from
     * this presenter.
     */
    public void searchPricePage(Map parames) {
        mModel.searchProducts(parames, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfoObj<SearchBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<SearchBean> data) {
                        // The hasNextPage flag travels with the list so the view knows whether
                        // loadMorePriceResults can yield more.
                        mRootView.showSearchResult(data.getList(), data.isHasNextPage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error state comes first and the message second, after the base
                        // subscriber has seen the throwable.
                        mRootView.showLoadError();
                        ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(entity.getMsg());
                    }
                });
    }

    /**
     * Uses the model's searchMore, yet the result reaches the same view method as a first page, so
     * the view cannot tell from the call alone which request produced it.
     */
    public void loadMorePriceResults(Map params) {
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
        // After the base class tears down, the four injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
