/*
 * Supplies the address-and-shop screen with two network calls, both taken from the repository
 * manager's Retrofit service for addresses and shops. One looks up the nearest shop for
 * caller-built query parameters, and the other fetches the delivery addresses. The injected Gson
 * and Application are held only until onDestroy clears them.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.AddressDeliveryModel;
import api.AddressShopService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SelectShopAndAddressModel extends BaseModel implements AddressDeliveryModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SelectShopAndAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AddressAndShop> getAddressAndShop(Map<String, Object> map) {
        // The map goes to getNearestShop as it is, with no checks here, so the caller must put in
        // every parameter the endpoint needs.
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class).getNearestShop(map);
    }

    @Override
    public Observable<AddressToBean> getAddressTo() {
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class).getDeliveryAddress();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected fields are cleared; no method in this
        // class reads them, so clearing them cannot break a later call.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
