/*
 * Requests the shop list through the address-and-shop service's getShopListJsd endpoint, using
 * caller-built map parameters, and hands back the Shops result as an Observable. Nothing is cached
 * or transformed here. The injected Gson and Application are dropped in onDestroy.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.ShopModel;
import api.AddressShopService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.Shops;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ShopListByAddressModel extends BaseModel implements ShopModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ShopListByAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Shops> getShops(Map<String, Object> map) {
        // The map passes straight through; ShopListModel makes the same call, so a change to this
        // endpoint affects both.
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class).getShopListJsd(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
