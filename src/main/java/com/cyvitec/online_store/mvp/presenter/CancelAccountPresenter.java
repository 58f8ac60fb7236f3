/*
 * Sends an SMS code to a phone, runs a countdown on the view once the code is sent, and checks a
 * phone and code pair. sendCode stores the returned entity with the phone filled in, then starts
 * the countdown. verifyCode builds a telephone and code map and passes the Boolean reply to
 * showPayPwdState. The countdown reuses showError to display the seconds left. countDownHelper is
 * the one timer shared by startCountdown, onCountdownTick and onDestroy.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.PayPwdView;
import app.contract.PhoneCodeModel;
import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxTimer;
import app.util.RxUtils;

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
public class CancelAccountPresenter extends BasePresenter<PhoneCodeModel, PayPwdView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Only one timer lives here at a time, because startCountdown disposes the old one before
     * creating its replacement.
     */
    public RxTimer countDownHelper;
    /**
     * Last successful code reply with the requested phone written into it; null until a send
     * succeeds, and not read elsewhere in this class.
     */
    public PhoneCodeEntity phoneCodeEntity;

    @Inject
    public CancelAccountPresenter(PhoneCodeModel model, PayPwdView rootView) {
        super(model, rootView);
    }

    /**
     * 获取短信验证码
     */
    public void sendCode(final String phone, String type) {
        mModel.getPhoneCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PhoneCodeEntity>(errorHandler) {
                    @Override
                    public void onNext(PhoneCodeEntity entity) {
                        // A failed send neither stores an entity nor starts the countdown, because
                        // both happen only in this success path.
                        entity.setPhone(phone);
                        phoneCodeEntity = entity;
                        startCountdown();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity e = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(e.getMsg());
                    }
                });
    }

    public void verifyCode(String phone, String code) {
        // The keys telephone and code name the two values the verify request carries; phone and
        // code are sent as passed, without checks.
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("code", code);
        mModel.verifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean result) {
                        // A false result still arrives through onNext, so the view must handle
                        // both true and false; only thrown errors reach onError.
                        mRootView.showPayPwdState(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity e = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(e.getMsg());
                    }
                });
    }

    public final void startCountdown() {
        // Disposing first means a repeated sendCode restarts the count at 60, instead of two
        // timers writing to the view at once.
        if (countDownHelper != null) {
            countDownHelper.dispose();
        }
        countDownHelper = new RxTimer();
        countDownHelper.startInterval(0L, 1000L, this::onCountdownTick);
    }

    // Shows the seconds left of a 60-second countdown and stops the timer when it runs out
    private void onCountdownTick(long ticks) {
        // A null view skips the tick without disposing the timer.
        if (mRootView != null) {
            // Tick 0 shows 60 and tick 59 shows 1. Tick 60 shows 0 and disposes the timer, so no
            // later tick is handled.
            if (ticks == 60) {
                mRootView.showError("0");
                countDownHelper.dispose();
                return;
            }
            mRootView.showError((60 - ticks) + "");
        }
    }

    /**
     * Clears injected references after the base teardown and disposes the countdown timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, ticks would keep reaching onCountdownTick after the screen has been torn
        // down.
        if (countDownHelper != null) {
            countDownHelper.dispose();
        }
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
