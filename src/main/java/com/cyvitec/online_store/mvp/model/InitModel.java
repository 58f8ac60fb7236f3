/*
 * Looks up the address and nearest shop for an activity by sending the parameter map to
 * AddressShopService.getNearestShop through the repository manager's Retrofit service. Dagger
 * scopes it to the activity and injects gson and application, which onDestroy sets to null after
 * the base class cleanup.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.AddressModel2;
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
public class InitModel extends BaseModel implements AddressModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public InitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AddressAndShop> fetchAddressShop(Map<String, Object> aParams) {
        // The result is a single AddressAndShop object, requested only once the Observable is
        // subscribed.
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class).getNearestShop(aParams);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
