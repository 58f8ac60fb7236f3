/*
 * Fetches the shop list for an area through the address-and-shop Retrofit service and returns it
 * to the shop-selection flow as an Observable list. Its only other state is the injected Gson and
 * Application, which onDestroy releases.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.ShopListModel2;
import api.AddressShopService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.Shop;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SelectShopModel extends BaseModel implements ShopListModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SelectShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<Shop>> fetchShops(String areaId, String text) {
        // areaId and text reach getShopListByAddressId by position, in that order, so swapping
        // them would query with the wrong values.
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class).getShopListByAddressId(areaId, text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
