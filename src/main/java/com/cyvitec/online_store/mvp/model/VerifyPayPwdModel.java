/*
 * Wraps a single pay password in a request map, submits it through the gift-card service and
 * returns the verification result as an Observable. Its only other state is the injected
 * references, which are cleared on destroy.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.VerifyPwdModel;
import api.GiftCardService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class VerifyPayPwdModel extends BaseModel implements VerifyPwdModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public VerifyPayPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<VerifyPayPwdBean> verifyPayPassword(String password) {
        // A new map is built on each call with one entry under payPassword. For example, "123456"
        // is sent as {payPassword=123456} to payByGiftCard, and a null password is stored as a
        // null value, since HashMap accepts it.
        HashMap<String,Object> map = new HashMap<>();
        map.put("payPassword",password);

        return mRepositoryManager.obtainRetrofitService(GiftCardService.class).payByGiftCard(map);
    }
}
