/*
 * Runs the order and payment requests behind a fragment. Each public method starts one model
 * request on the IO scheduler and gets the result back on the Android main thread. It then hands
 * that result to one matching view method. The requests share no state beyond mModel and mRootView
 * from BasePresenter and the injected errorHandler, which every subscriber is built with. On
 * failure, the base subscriber handles the error first, and then the view shows the message that
 * ApiErrorMapper extracts.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.OrderPayModel;
import app.contract.OrderPayView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;
import com.cyvitec.online_store.mvp.model.entity.PayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class OrderDPayPresenter extends BasePresenter<OrderPayModel, OrderPayView> {

    /**
     * Dagger fills this field after construction, so it is still null inside the constructor; each
     * StoreErrorSubscriber below receives it.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * BasePresenter stores model and view and exposes them as mModel and mRootView to the request
     * methods.
     */
    @Inject
    public OrderDPayPresenter(OrderPayModel model, OrderPayView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped only after the base teardown; a request method called after
        // this would build its subscriber with a null errorHandler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadPayTypes() {
        // subscribeOn puts the request on an IO thread, and observeOn brings onNext and onError
        // back to the Android main thread, where the view may update widgets; every method here
        // uses the same chain.
        mModel.loadPayTypes(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<PayBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the error with errorHandler before the view
                        // shows the mapped text.
                        super.onError(t);
                        mRootView.showErrorMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<PayBean> payBeans) {
                        mRootView.showPayTypes(payBeans);
                    }
                });
    }

    public void loadOrderAll(Map map) {
        mModel.loadOrderList(map, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<OrderAllEntry>(errorHandler) {
                    @Override
                    public void onNext(OrderAllEntry result) {
                        mRootView.showOrderList(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed list load reports the message twice: through showMessage, and
                        // through showCheckResult with true. cancelOrder and submitOrder pass
                        // false there, so the view gets a different flag for a list failure.
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.showCheckResult(ApiErrorMapper.toErrorEntity(t).getMsg(), true);
                    }
                });
    }

    public void cancelOrder(String orderNumber) {
        mModel.payOrder(orderNumber, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean result) {
                        mRootView.showPayOrder(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.showCheckResult(ApiErrorMapper.toErrorEntity(t).getMsg(), false);
                    }
                });
    }

    /**
     * The string s goes to checkPayPassword; this failure path calls only showErrorMessage, never
     * showCheckResult.
     */
    public void payOrder(String s) {
        mModel.checkPayPassword(s, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullPayBean>(errorHandler) {
                    @Override
                    public void onNext(NullPayBean result) {
                        mRootView.showPayDetail(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * params reaches createOrder unchanged, so its keys are whatever the caller put in; the
     * created order arrives at showNewOrderDetail.
     */
    public void submitOrder(Map params) {
        mModel.createOrder(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NewOrderBean>(errorHandler) {
                    @Override
                    public void onNext(NewOrderBean result) {
                        mRootView.showNewOrderDetail(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.showCheckResult(ApiErrorMapper.toErrorEntity(t).getMsg(), false);
                    }
                });
    }
}
