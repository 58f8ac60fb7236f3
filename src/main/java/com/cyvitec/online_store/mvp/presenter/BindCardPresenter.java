/*
 * Queries a QmCard and submits a card request for a view that shows the card, an empty state or a
 * message. queryCard sends params to getQmCard and passes the returned QmCardBean to showQmCard.
 * bindCard sends params to payQmCard and on success calls showQmCardEmpty, without reading the
 * returned NullBean. Both run on the io scheduler, report on the main thread, and map failures
 * through ApiErrorMapper to a message.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.QmCardModel;
import app.contract.QmCardView;
import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.QmCardBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BindCardPresenter extends BasePresenter<QmCardModel, QmCardView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public BindCardPresenter(QmCardModel model, QmCardView rootView) {
        super(model, rootView);
    }

    /**
     * params is a raw Map passed through unchanged, so its keys must be the ones getQmCard
     * expects; the second argument is always false from here.
     */
    public void queryCard(Map params) {
        mModel.getQmCard(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<QmCardBean>(errorHandler) {
                    @Override
                    public void onNext(QmCardBean card) {
                        mRootView.showQmCard(card);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity e = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(e.getMsg());
                    }
                });
    }

    public void bindCard(Map params) {
        // Same untyped params handling and fixed false flag as queryCard, but sent to payQmCard.
        mModel.payQmCard(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // Success is signalled only by onNext reaching here; the view is switched
                        // to its empty state rather than shown card data.
                        mRootView.showQmCardEmpty();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity e = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(e.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the injected references are cleared, matching the other
        // presenters of this package.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
