/*
 * Carries the login screen's network calls: push-id registration, a findPassword request, a
 * verification-code request and the login itself. Each method takes UserService from the
 * repository manager and returns its Observable without transforming it. Dagger scopes it to the
 * activity and injects gson and application, which onDestroy nulls.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.LoginModel2;
import api.UserService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.LoginEntity;
import com.cyvitec.online_store.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.online_store.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Boolean> checkRegister(Map aParams) {
        // Sends aParams to registerPushId and yields a Boolean reply.
        return mRepositoryManager.obtainRetrofitService(UserService.class).registerPushId(aParams);
    }

    @Override
    public Observable<Boolean> login(LoginEntity loginObj) {
        // loginObj goes to findPassword; the login endpoint itself is reached through
        // loginWithCache.
        return mRepositoryManager.obtainRetrofitService(UserService.class).findPassword(loginObj);
    }

    @Override
    public Observable<PhoneCodeEntity> getPhoneCode(String phoneNum, String imgCode) {
        // The phone number and the image code are passed as separate arguments to
        // sendVerificationCode.
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendVerificationCode(phoneNum, imgCode);
    }

    @Override
    public Observable<User> loginWithCache(LoginEntity loginEntity, boolean aUseNew) {
        // Posts loginEntity to UserService.login and yields the User object from the reply.
        return mRepositoryManager.obtainRetrofitService(UserService.class).login(loginEntity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
