/*
 * Supplies the UserService requests behind account cancellation. One asks the server to send a
 * verification code to a phone number for a given type. The other submits a map to the deregister
 * endpoint. Both return unsubscribed Observables.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.PhoneCodeModel;
import api.UserService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CancelAccountModel extends BaseModel implements PhoneCodeModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CancelAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PhoneCodeEntity> getPhoneCode(String phone, String type) {
        // phone and type are passed straight through, and the PhoneCodeEntity reply comes back
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .sendVerificationCode(phone, type);
    }

    @Override
    public Observable<Boolean> verifyCode(Map<String, Object> map) {
        // No code is checked locally: the whole map goes to deregister, and the emitted Boolean is
        // the server's reply.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .deregister(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // gson and application are null after this point.
        this.gson = null;
        this.application = null;
    }

}
