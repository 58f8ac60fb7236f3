/*
 * Sets a payment password in three steps: request a phone verification code, run a 60 second
 * countdown once that request succeeds, and submit the code with the new password.
 * requestPhoneCode stores the reply, tagged with the phone number, and starts the timer. Each tick
 * writes the seconds left to the view's hint. The timer is shared state. startTimer replaces it,
 * the tick handler disposes it at zero or when the view is gone, and onDestroy disposes it before
 * teardown.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxTimer;
import app.util.RxUtils;
import app.contract.PhoneCodeModel2;
import app.contract.ToastView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SetPayPwdPresenter extends BasePresenter<PhoneCodeModel2, ToastView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;
    /**
     * At most one timer is live, because startTimer disposes the old one before replacing it; a
     * second code request restarts the countdown instead of running two at once.
     */
    public RxTimer timer;
    /**
     * Holds the last successful code reply, with the requested phone number written into it.
     */
    public PhoneCodeEntity phoneCodeEntity;

    @Inject
    public SetPayPwdPresenter(PhoneCodeModel2 model, ToastView rootView) {
        super(model, rootView);
    }

    public void requestPhoneCode(String phone, String type) {
        mModel.fetchPhoneCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PhoneCodeEntity>(errorHandler) {

                    @Override
                    public void onNext(PhoneCodeEntity phoneCode) {
                        // The phone is copied onto the reply so the stored entity records which
                        // number the code was sent to.
                        phoneCode.setPhone(phone);
                        SetPayPwdPresenter.this.phoneCodeEntity = phoneCode;
                        // The countdown starts only on success; a failed request leaves any
                        // running countdown untouched.
                        startTimer();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(entity.getMsg());
                    }
                });
    }

    /**
     * Sends the code and new payment password together; only a true reply shows the empty state.
     */
    public void submitPayPassword(String code, String pwd) {
        // Only the code and the payPassword are sent; the phone number held in phoneCodeEntity is
        // not added.
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("payPassword", pwd);

        mModel.verifyPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<Boolean>(errorHandler) {

                    @Override
                    public void onNext(Boolean success) {
                        // Boolean.TRUE.equals avoids unboxing a null reply; a null or false reply
                        // leaves the view unchanged.
                        if (Boolean.TRUE.equals(success)) {
                            mRootView.showEmptyState();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(entity.getMsg());
                    }
                });
    }

    /**
     * Ticks once a second starting at once; each call makes a new timer and disposes an older one.
     */
    public final void startTimer() {
        if (timer != null) {
            timer.dispose();
        }
        timer = new RxTimer();
        timer.startInterval(0L, 1000L, tick -> onCountdownTick(tick));
    }

    // Shows the seconds left of a 60 second countdown and stops the timer at zero.
    private void onCountdownTick(long tick) {
        // Once the view is gone there is nothing to update, so the timer is stopped instead.
        if (mRootView != null) {
            // If ticks count up from 0, tick 0 shows 60 and tick 59 shows 1. Tick 60 shows 0 and
            // disposes the timer, which makes 61 updates in all.
            if (tick == 60L) {
                mRootView.showHint("0");
                timer.dispose();
            } else {
                mRootView.showHint("" + (60L - tick));
            }
        } else {
            timer.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // The countdown is disposed before the base teardown and before the fields are cleared.
        if (timer != null) {
            timer.dispose();
        }
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
