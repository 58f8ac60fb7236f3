/*
 * Makes two address-and-shop requests for the shop list, both built from caller-supplied maps: a
 * shop list from getShopListJsd and the nearest shop from getNearestShop. The same two calls
 * appear in ShopListByAddressModel and SelectShopAndAddressModel, so endpoint changes reach all
 * three. Injected Gson and Application are cleared on destroy.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.AddressShopModel;
import api.AddressShopService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.Shops;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ShopListModel extends BaseModel implements AddressShopModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ShopListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Shops> getShops(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class).getShopListJsd(map);
    }

    @Override
    public Observable<AddressAndShop> getAddressAndShop(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class).getNearestShop(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
