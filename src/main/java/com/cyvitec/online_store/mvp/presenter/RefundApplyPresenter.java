/*
 * Drives a refund screen. Each public method starts one model request, runs it on the IO scheduler
 * and delivers the result on the Android main thread. It then hands that result to a single
 * RefundView method. Every stream is composed with RxUtils.bindToLifecycle(mRootView) and
 * subscribed through a StoreErrorSubscriber built from the injected errorHandler. No state is kept
 * between calls, so the methods can be called in any order. Every failure goes first to the base
 * subscriber, then to the view as a message taken from ApiErrorMapper.toErrorEntity(t).getMsg().
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.RefundModel;
import app.contract.RefundView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.AllTuiEntity;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.ReasonBean;
import com.cyvitec.online_store.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.online_store.mvp.model.entity.RefundItems;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped, so one instance serves the screen's component. The model and view come through
 * the constructor, and the four public fields are filled by field injection after construction.
 */
@ActivityScope
public class RefundApplyPresenter extends BasePresenter<RefundModel, RefundView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public RefundApplyPresenter(RefundModel model, RefundView view) {
        super(model, view);
    }

    /**
     * Releases the injected references after the base teardown. Subscribers created earlier keep
     * the errorHandler they were built with, so they are unaffected. A load call made after this
     * point passes null to StoreErrorSubscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Asks the model to cancel the refund for orderGoodsUid. On success it shows a fixed success
     * message, then passes the NullBean result to showRefundResult so the view can update.
     */
    public void cancelRefund(String orderGoodsUid){
        mModel.requestRefundCancel(orderGoodsUid,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定subscribe()回调发生在主线程,请在订阅前指定
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.showMessage("申请取消成功！");
                        mRootView.showRefundResult(nullBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so the base subscriber receives every failure
                        // before the screen reacts to it.
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Fetches the AllTuiEntity for orderGoodsUid and passes it unchanged to showAllTui.
     */
    public void loadRefundRecords(String orderGoodsUid){
        mModel.requestAllTui(orderGoodsUid,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<AllTuiEntity>(errorHandler){
                    @Override
                    public void onNext(AllTuiEntity allTuiEntity) {
                        mRootView.showAllTui(allTuiEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Unlike the cancel and reasons calls, a failed load here also puts the
                        // view into a request-state display with the error text and true. The same
                        // text is then shown as a message.
                        mRootView.showRequestState(ApiErrorMapper.toErrorEntity(t).getMsg(),true);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Looks the items up by orderNo rather than by a goods uid. The list is passed to
     * showRefundItems as received, with no empty check in this method.
     */
    public void loadRefundItems(String orderNo){
        mModel.requestRefundItems(orderNo,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<RefundItems>>(errorHandler){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showRequestState(ApiErrorMapper.toErrorEntity(t).getMsg(),true);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<RefundItems> refundItems) {
                        mRootView.showRefundItems(refundItems);
                    }
                });
    }

    /**
     * Fetches the RefundInfoEntity for orderGoodsUid. Errors take the same
     * request-state-then-message path as loadRefundRecords.
     */
    public void loadRefundInfo(String orderGoodsUid){
        mModel.requestRefundInfo(orderGoodsUid,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<RefundInfoEntity>(errorHandler){
                    @Override
                    public void onNext(RefundInfoEntity refundInfoEntity) {
                        mRootView.showRefundInfo(refundInfoEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showRequestState(ApiErrorMapper.toErrorEntity(t).getMsg(),true);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Takes no id. The reason list goes to showReasons as received, and a failure only produces a
     * message, leaving the view's request state unchanged.
     */
    public void loadRefundReasons(){
        mModel.requestReasons(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<ReasonBean>>(errorHandler){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<ReasonBean> reasonBeans) {
                        mRootView.showReasons(reasonBeans);
                    }
                });
    }

    /**
     * Sends the caller-built raw map to requestRefundAction as it is, with nothing checked here.
     * On success it shows a fixed message and passes the NullBean to showCancelResult.
     */
    public void submitRefund(Map map){
        mModel.requestRefundAction(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.showMessage("申请提交成功！");
                        mRootView.showCancelResult(nullBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The view's refund list is cleared before the error text is shown, so the
                        // failed submission never leaves the old list on screen alongside the
                        // message.
                        mRootView.clearRefundList();
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }
}
