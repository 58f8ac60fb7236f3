/*
 * Looks up the address and shop data for a user id through AddressShopService. The result is
 * returned as an unsubscribed Observable, so the caller decides when the request runs.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.AddressToModel;
import api.AddressShopService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddressToManageModel extends BaseModel implements AddressToModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public AddressToManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AddressToBean> getAddressTo(String userId) {
        // userId is the only value sent. No cache is involved, so every subscription reaches
        // getAddressToShop.
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class)
                .getAddressToShop(userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on gson and application are null, so no code may read them after the model is
        // destroyed.
        this.gson = null;
        this.application = null;
    }
}
