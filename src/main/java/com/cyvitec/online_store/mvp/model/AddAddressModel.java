/*
 * Sends address create, update, delete and list requests, plus a delivery-address lookup, through
 * the AddressShopService taken from the repository manager. Each method returns the Retrofit
 * Observable without subscribing to it. Threading, subscription and error handling therefore
 * belong to the caller, and the class keeps no request state between calls.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import api.AddressShopService;

import app.contract.AddressModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AddAddressModel extends BaseModel implements AddressModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public AddAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Integer> addAddress(Address address) {
        // The service is fetched from the repository manager on every call, and the Integer the
        // endpoint emits is passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class)
                .addAddress(address);
    }

    @Override
    public Observable<Integer> updateAddress(Address address) {
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class)
                .updateAddress(address);
    }

    @Override
    public Observable<Integer> deleteAddress(String addressId) {
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class)
                .deleteAddress(addressId);
    }

    @Override
    public Observable<List<Address>> loadAddressList(boolean update) {
        // This always calls getAddressList directly, because no cache sits in front of it, so
        // update has no effect here.
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class)
                .getAddressList();
    }

    @Override
    public Observable<AddressToBean> getAddressTo(Map map) {
        // The raw Map goes to getJsdDeliveryAddress as it is, with no keys added or checked here.
        return mRepositoryManager.obtainRetrofitService(AddressShopService.class)
                .getJsdDeliveryAddress(map);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the fields are cleared, and after that gson and application
        // are null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
