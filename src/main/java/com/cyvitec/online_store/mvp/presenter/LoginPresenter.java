/*
 * Drives a two-step login backed by an SMS code, then loads the user and finishes the session.
 * requestPhoneCode must succeed first: it stores the phone and code in phoneCodeEntity and starts
 * a 60-step countdown that the view shows through showToast. login then RSA-encrypts the password,
 * adds the stored phone and code, and calls the model. On success it hands off to
 * fetchUserAndLogin, which fetches the User, fills in the credentials for the login type,
 * broadcasts the user name, shows the user and registers the push token. Each network call runs on
 * the io scheduler and reports back on the Android main thread.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RsaUtils;
import app.util.RxTimer;
import app.util.RxUtils;
import app.shop.base.event.EventCenter;
import app.contract.LoginModel2;
import app.contract.UserView;
import app.login.LoginType;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.LoginEntity;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.online_store.mvp.model.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginModel2, UserView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Set only by a successful requestPhoneCode response and read by login. While it is null,
     * login makes no network call.
     */
    public PhoneCodeEntity phoneCodeEntity;

    /**
     * The current countdown, replaced on each code request and disposed by the last tick or by
     * onDestroy.
     */
    public RxTimer timer;

    @Inject
    public LoginPresenter(LoginModel2 model, UserView rootView) {
        super(model, rootView);
    }


    /**
     * The entity goes through two requests. login changes it in place, including its password, and
     * then passes the same object on to fetchUserAndLogin.
     */
    public void login(LoginEntity loginEntity) {
        //用RSA加密算法对密码进行加密
        try {
            // If encryption throws, the stack trace is printed and the password stays as given.
            // The encrypted flag then stays false, and fetchUserAndLogin tries encryption once
            // more for a PASSWORD login.
            loginEntity.setPassword(RsaUtils.encrypt(loginEntity.getPassword(), "MIGfMA0GCSnXXKp3YBPTYLDSB5MJGHICkOCBiWFR4mq3kezkDmjyn/dhvEdMvsqhOKiA2lJ0gULmXYpHd6DM144/3hxJjX6WWNtS0jjRdbpXcNeDSqi4Fxn1VI12weu7IruWUbEVgT7TrXKKEs7GLmsh5s6yVM5kVsrv8vD6m24EFc3nHGErwsIy8c9Vt5PLUmW71m3REGtdUVE5mVQUCKPD"));
            loginEntity.setHasPwEncrypt(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Encryption has already run before this check, so a call made without a code response
        // still overwrites the caller's password with ciphertext.
        final PhoneCodeEntity phoneCodeEntity = this.phoneCodeEntity;
        if (phoneCodeEntity == null) {
            return;
        }

        loginEntity.setUserName(phoneCodeEntity.getPhone());
        loginEntity.setVerificationCode(phoneCodeEntity.getCode());

        // The model call needs the phone as user name and the code, copied just above from the
        // stored code response.
        mModel.login(loginEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean result) {
                        // The phone is read from the field at response time, not from the local
                        // copy. If a newer code request completed in between, its phone is used.
                        loginEntity.setLoginId(LoginPresenter.this.phoneCodeEntity.getPhone());
                        loginEntity.setPassword(loginEntity.getPassword());
                        loginEntity.setLoginType(LoginType.LOGIN_PASSWORD.getMsg());
                        fetchUserAndLogin(loginEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error is mapped to an entity whose message is shown to the user,
                        // after the base subscriber has handled it.
                        ParseErrorThrowableEntity eventEntity = ApiErrorMapper.toErrorEntity(e);
                        mRootView.showMessage(eventEntity.getMsg());
                    }
                });
    }

    /**
     * 请求验证短信
     *
     * @param mobile 手机号
     * @param ticket 校验凭证
     */
    public void requestPhoneCode(String mobile, String ticket) {
        mModel.getPhoneCode(mobile, ticket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PhoneCodeEntity>(errorHandler) {
                    /*获取短信验证码返回值*/
                    @Override
                    public void onNext(PhoneCodeEntity phoneCodeEntity) {
                        // 记录手机号并启动60秒倒数计时
                        phoneCodeEntity.setPhone(mobile);
                        // The response is stored before the countdown starts, so login can use it
                        // while the timer runs.
                        LoginPresenter.this.phoneCodeEntity = phoneCodeEntity;
                        startCountdown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ParseErrorThrowableEntity eventEntity = ApiErrorMapper.toErrorEntity(e);
                        mRootView.showMessage(eventEntity.getMsg());
                    }
                });
    }


    /**
     * Called from login's success path and usable alone. The login type must be non-null, because
     * equals and the switch are called on it. A PASSWORD login that came through login is not
     * encrypted again, since hasPwEncrypt is already true.
     */
    public void fetchUserAndLogin(LoginEntity entity) {
        // 密码登录时，如果未加密，先进行加密
        if (entity.getLoginType().equals("PASSWORD") && !entity.isHasPwEncrypt()) {
            try {
                //对密码进行加密
                entity.setPassword(RsaUtils.encrypt(entity.getPassword(), "MIGfMA0GCSnXXKp3YBPTYLDSB5MJGHICkOCBiWFR4mq3kezkDmjyn/dhvEdMvsqhOKiA2lJ0gULmXYpHd6DM144/3hxJjX6WWNtS0jjRdbpXcNeDSqi4Fxn1VI12weu7IruWUbEVgT7TrXKKEs7GLmsh5s6yVM5kVsrv8vD6m24EFc3nHGErwsIy8c9Vt5PLUmW71m3REGtdUVE5mVQUCKPD"));
                entity.setHasPwEncrypt(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 联网拉取用户信息，进行登录
        mModel.loginWithCache(entity, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<User>(errorHandler) {
                    @Override
                    public void onNext(User user) {
                        // Only the SMS, PASSWORD and APPLE_ID type strings change the user. Any
                        // other type leaves it as the model returned it, yet it is still broadcast
                        // and shown, and push registration still runs.
                        switch (entity.getLoginType()) {
                            case "SMS":
                                user.setUserName(entity.getLoginId());
                                user.setPwd(null);
                                break;
                            case "PASSWORD":
                                user.setUserName(entity.getLoginId());
                                user.setPwd(entity.getPassword());
                                break;
                            case "APPLE_ID":
                                user.setOpenid(entity.getLoginId());
                                user.setUserName(entity.getTelephone());
                                user.setPwd(null);
                                break;
                            default:
                                break;
                        }

                        //通知其他页面用户变更
                        postEventMessage(user.getUserName());
                        //展示登录用户信息
                        mRootView.showUser(user);
                        //注册推送
                        registerPushToken();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // W0016错误码不在这里弹出message
                        ParseErrorThrowableEntity eventEntity = ApiErrorMapper.toErrorEntity(e);
                        if (!"W0016".equals(eventEntity.getCode())) {
                            mRootView.showMessage(eventEntity.getMsg());
                        }
                    }
                });
    }

    /**
     * 推送token注册
     */
    public void registerPushToken() {
        // Registration is skipped when the app has no push registration id, null or empty.
        if (App.getApp().getRegistrationId() == null || App.getApp().getRegistrationId().equals("")) {
            return;
        }

        // The request body holds a fixed app code together with the device's registration id.
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "50001");
        map.put("registrationId", App.getApp().getRegistrationId());
        mModel.checkRegister(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean result) {
                        if (result != null) {
                            if (result) {

                            } else {

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 发送消息到各个订阅方
     *
     * @param userName 用户名
     */
    public final void postEventMessage(String userName) {
        // Every post increments the shared static EventCenter.sequence and sends the new value
        // with a sticky type-2 event whose content is the user name.
        EventCenter.EventMessage eventMessage = new EventCenter.EventMessage();
        eventMessage.type = 2;
        eventMessage.content = userName;
        EventCenter.sequence++;
        eventMessage.sticky = true;
        EventCenter.getInstance().post(application, EventCenter.sequence, eventMessage);
    }


    /**
     * 启动倒数计时
     */
    public final void startCountdown() {
        // A running countdown is disposed first, so a repeated code request leaves one timer ticking.
        if (timer != null) {
            timer.dispose();
        }
        timer = new RxTimer();
        // The timer starts with no delay and ticks once every 1000 milliseconds.
        timer.startInterval(0, 1000, this::onCountdownTick);
    }

    /**
     * 处理倒数计时
     */
    private void onCountdownTick(long time) {
        // 如果已经detachView了，就不需要执行后续的操作了。
        if (mRootView == null) {
            return;
        }

        // Each tick shows the seconds left as 60 minus the tick value. For example, tick 15 shows
        // "45". At tick 60 it shows "0" and disposes the timer, which stops the countdown.
        if (time == 60) {
            mRootView.showToast("0");
            timer.dispose();
        } else {
            mRootView.showToast((60 - time) + "");
        }
    }

    @Override
    public void onDestroy() {
        // The timer is disposed before the base teardown, so no tick reaches a detached view.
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
