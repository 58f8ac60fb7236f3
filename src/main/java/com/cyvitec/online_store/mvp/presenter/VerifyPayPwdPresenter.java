/*
 * Presenter that sends a pay password to the model for checking and reports the outcome through
 * one view callback, onVerifyPayPwd, on both success and failure. The request runs on the IO
 * scheduler and delivers on the Android main thread.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.VerifyPwdModel;
import app.contract.PayPwdView2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VerifyPayPwdPresenter extends BasePresenter<VerifyPwdModel, PayPwdView2> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public VerifyPayPwdPresenter(VerifyPwdModel model, PayPwdView2 rootView) {
        super(model, rootView);
    }

    public void verifyPayPwd(String payPwd) {
        mModel.verifyPayPassword(payPwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new StoreErrorSubscriber<VerifyPayPwdBean>(mErrorHandler) {
            @Override
            public void onNext(VerifyPayPwdBean verifyPayPwdBean) {
                mRootView.onVerifyPayPwd(verifyPayPwdBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Failure reaches the view as a null bean through the same callback as success, so
                // the view must treat null as a failed check; the mapped error message is shown
                // after that.
                mRootView.onVerifyPayPwd(null);
                ParseErrorThrowableEntity errEntity = ApiErrorMapper.toErrorEntity(t);
                mRootView.showMessage(errEntity.getMsg());

            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown; verifyPayPwd must not be called
        // afterwards, because its subscriber would get a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
