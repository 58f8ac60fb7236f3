/*
 * Loads the hot-search list for an activity. loadHotSearches takes no arguments, calls the model's
 * loadHotSearch on the IO scheduler and passes the list to showHotList on the main thread. The
 * stream is bound to the view's lifecycle through RxUtils. Failures go to the base subscriber and
 * then to the view as a message.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.HotView;
import app.contract.HotSearchModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.HotBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SearchHistoryPresenter extends BasePresenter<HotSearchModel, HotView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SearchHistoryPresenter(HotSearchModel model, HotView view) {
        super(model, view);
    }

    /**
     * Keeps no state, so calling it again issues a fresh request. The list is passed to
     * showHotList exactly as received, with no empty check.
     */
    public void loadHotSearches(){
        mModel.loadHotSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<HotBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only a message is shown on failure. showHotList is not called, so
                        // whatever the view already displays stays in place.
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<HotBean> hotBeans) {
                        mRootView.showHotList(hotBeans);
                    }
                });
    }

    /**
     * Nulls the injected fields after super.onDestroy. Subscribers already created keep their own
     * handler reference.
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
