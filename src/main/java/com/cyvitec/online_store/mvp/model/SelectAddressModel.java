/*
 * Activity-scoped model for choosing an address. From AddressShopService it asks for the nearest
 * shop given a parameter map, and for the delivery address with no arguments. Each Observable is
 * returned unchanged from the service the repository manager provides.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.AddressHomeModel;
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
public class SelectAddressModel extends BaseModel implements AddressHomeModel {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public SelectAddressModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * Typed as Map<String, Object>, unlike the raw maps in the other models. The location or other
	 * keys the endpoint needs are the caller's to supply.
	 */
	@Override
	public Observable<AddressAndShop> getAddressAndShop(Map<String, Object> param) {
		return mRepositoryManager.obtainRetrofitService(AddressShopService.class)
				.getNearestShop(param);
	}

	@Override
	public Observable<AddressToBean> getAddressTo() {
		return mRepositoryManager.obtainRetrofitService(AddressShopService.class)
				.getDeliveryAddress();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}
}
