/*
 * Loads one page of QmCard data for a fragment's list and hands the PageInfo to the view. The
 * request runs on the io scheduler and reports on the Android main thread. On failure the view
 * first receives showQmCards(null) and then the mapped error message, so showQmCards must accept
 * null as the failed case.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.QmCardModel2;
import app.contract.QmCardView2;
import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.QmCardBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fragment-scoped, so each instance belongs to a single fragment rather than to the hosting
 * activity.
 */
@FragmentScope
public class CardListPagerPresenter extends BasePresenter<QmCardModel2, QmCardView2> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CardListPagerPresenter(QmCardModel2 model, QmCardView2 rootView) {
        super(model, rootView);
    }

    public void loadCardPage(Map params) {
        // Page selection lives entirely in params chosen by the caller; the presenter keeps no
        // page counter and always passes false as the second argument.
        mModel.fetchQmCards(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfo<QmCardBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<QmCardBean> result) {
                        mRootView.showQmCards(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Null is sent before the message, so the view learns that the page failed
                        // before it is told why.
                        mRootView.showQmCards(null);
                        ParseErrorThrowableEntity e = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(e.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the injected references are released; nothing else is held by
        // this presenter.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
