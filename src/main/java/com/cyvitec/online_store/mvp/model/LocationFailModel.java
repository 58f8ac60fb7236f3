/*
 * Reloads address and nearest-shop data for an activity, calling the same
 * AddressShopService.getNearestShop endpoint that InitModel uses, behind the OrderAddressModel
 * contract. Dagger gives one instance per activity scope and injects gson and application, which
 * onDestroy nulls after the base cleanup.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.OrderAddressModel;
import api.AddressShopService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LocationFailModel extends BaseModel implements OrderAddressModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public LocationFailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AddressAndShop> loadAddress(Map<String, Object> aParams) {
        // The params map is forwarded unchanged, and the call starts on subscription.
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class).getNearestShop(aParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
