/*
 * Looks up one shop's details by passing the caller's raw map to getReturnShop and returning the
 * ShopInfo Observable. Beyond that it only holds the injected Gson and Application until onDestroy
 * nulls them.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.ShopInfoModel;
import api.AddressShopService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.ShopInfo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ShopMapModel extends BaseModel  implements ShopInfoModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ShopMapModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null ;
        this.application = null;
    }

    @Override
    public Observable<ShopInfo> getShopInfo(Map map) {
        // The map is a raw type, so its key and value types are not checked at compile time.
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class).getReturnShop(map);
    }
}
