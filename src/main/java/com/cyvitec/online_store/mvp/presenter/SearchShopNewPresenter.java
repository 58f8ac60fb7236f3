/*
 * Loads hot items for an activity-scoped list view in two forms. One call unwraps a paged reply
 * and the other takes a plain list, and both end in showHotList. Requests run on the io scheduler
 * and deliver on the main thread. On failure the view only gets a message mapped from the
 * throwable, with no load-error call.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.HotModel;
import app.contract.HotListView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.HotBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SearchShopNewPresenter extends BasePresenter<HotModel, HotListView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SearchShopNewPresenter(HotModel model, HotListView rootView) {
        super(model, rootView);
    }

    /**
     * Only the page's list is forwarded; the reply's paging data, such as whether a next page
     * exists, is dropped here.
     */
    public void loadHotShopPage() {
        mModel.getHotPage(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfoObj<List<HotBean>>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<List<HotBean>> data) {
                        mRootView.showHotList(data.getList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike the search presenters, an error shows a message only and never
                        // calls a load-error method.
                        super.onError(t);
                        ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(entity.getMsg());
                    }
                });
    }

    /**
     * The reply is already a list, so it reaches the view as is, with no page wrapper to unwrap.
     */
    public void loadHotList() {
        mModel.getHotList(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<HotBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(entity.getMsg());
                    }

                    @Override
                    public void onNext(List<HotBean> data) {
                        mRootView.showHotList(data);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
