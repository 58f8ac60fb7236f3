/*
 * Backs the pay-password setup with two calls: one asks the user service to send a verification
 * code to a phone number, and one submits the pay-password parameters to the gift-card service.
 * The caller sets the order of these calls. The model keeps no state that links the code to the
 * later submission.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.PhoneCodeModel2;
import api.UserService;
import api.GiftCardService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SetPayPwdModel extends BaseModel implements PhoneCodeModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SetPayPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<PhoneCodeEntity> fetchPhoneCode(String phone,  String methodCode) {
        // methodCode is the second argument of sendVerificationCode, after the phone number.
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendVerificationCode(phone,methodCode);
    }

    @Override
    public Observable<Boolean> verifyPhone(Map<String, Object> map) {
        // Sends the caller's map to the gift-card service's setPayPassword endpoint and emits its
        // Boolean result; the caller builds the keys.
        return mRepositoryManager.obtainRetrofitService(GiftCardService.class).setPayPassword(map);
    }
}
