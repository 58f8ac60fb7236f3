/*
 * Sends a caller-built parameter map through the model's submitPayment call and reports the result
 * to the order view. The returned NullBean goes to showResult. A failure goes to showError with
 * the message ApiErrorMapper extracts. The request runs on the IO scheduler, callbacks run on the
 * main thread, and onDestroy clears the injected fields.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.OrderActionView;
import app.contract.PayModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.NullBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EvaluationOrderPresenter extends BasePresenter<PayModel, OrderActionView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;


    @Inject
    public EvaluationOrderPresenter(PayModel model, OrderActionView rootView) {
        super(model, rootView);
    }

    /**
     * The raw Map is passed to the model unchanged, together with false as the model's second
     * argument.
     */
    public void submitEvaluation(Map params) {
        mModel.submitPayment(params, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // The success callback forwards the NullBean as received. The view decides
                        // what a successful submission shows.
                        mRootView.showResult(nullBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The StoreErrorSubscriber base sees the error before the view gets the
                        // mapped message through showError rather than showMessage.
                        super.onError(throwable);
                        mRootView.showError(ApiErrorMapper.toErrorEntity(throwable).getMsg());
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing these fields means submitEvaluation must not be called once the presenter is
        // destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
