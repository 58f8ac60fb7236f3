/*
 * Fetches the cancellation reasons for an order and submits a cancellation, reporting each result
 * to the view. loadCancelReasons passes the reason list to showCancelReasons, and cancelOrder
 * passes the returned CancelSuccessBean to showCancelSuccess. The two calls share no state here,
 * so the caller decides their order and what cancelOrder's params carry. Both run on the io
 * scheduler, report on the Android main thread, and turn failures into a message through
 * ApiErrorMapper.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.CancelModel;
import app.contract.CancelOrderView;
import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.CancelReasonBean;
import com.cyvitec.online_store.mvp.model.entity.CancelSuccessBean;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CancelOrderPresenter extends BasePresenter<CancelModel, CancelOrderView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CancelOrderPresenter(CancelModel model, CancelOrderView rootView) {
        super(model, rootView);
    }

    /**
     * The orderId goes to the model unchanged with a fixed false flag; the list reaches the view
     * as returned, including when it is empty.
     */
    public void loadCancelReasons(String orderId) {
        mModel.getCancelReasons(orderId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<CancelReasonBean>>(errorHandler) {
                    @Override
                    public void onNext(List<CancelReasonBean> reasons) {
                        mRootView.showCancelReasons(reasons);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity e = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(e.getMsg());
                    }
                });
    }

    public void cancelOrder(Map params) {
        // params is a raw Map built by the caller and sent with the same fixed false flag; this
        // presenter adds no keys of its own.
        mModel.cancelOrder(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<CancelSuccessBean>(errorHandler) {
                    @Override
                    public void onNext(CancelSuccessBean data) {
                        mRootView.showCancelSuccess(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed cancellation gives no showCancelSuccess call, only the mapped
                        // message.
                        super.onError(t);
                        ParseErrorThrowableEntity e = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(e.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are released, as in the sibling
        // presenters.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
