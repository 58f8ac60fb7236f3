/*
 * Activity-scoped model for an order detail screen that can also cancel. It fetches an order's
 * details by code and cancels that order by the same code, both through OrderService from the
 * repository manager. The Observables are returned unsubscribed, so no request is made until the
 * caller subscribes.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.OrderDetailModel2;
import api.OrderService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OrderMapDetailModel extends BaseModel implements OrderDetailModel2 {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public OrderMapDetailModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * The order code goes to OrderService.cancelOrder unchanged.
	 */
	@Override
	public Observable<NullBean> cancelOrder(String orderCode, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.cancelOrder(orderCode);
	}

	/**
	 * Uses the same getOrderDetail endpoint as OrderDetailModel, and the result is likewise read
	 * as an OrderDetailBean.
	 */
	@Override
	public Observable<OrderDetailBean> getOrderDetail(String orderCode, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.getOrderDetail(orderCode);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}
}
