/*
 * Activity-scoped model behind a single order's detail screen. It loads the order's details by
 * code, reads its pay status, lists pay types and starts a payment from a parameter map, each
 * through OrderService. Each method obtains the service from the inherited repository manager and
 * returns the Observable as it is, so the presenter controls subscription, threading and error
 * handling.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.OrderDetailModel3;
import api.OrderService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;
import com.cyvitec.online_store.mvp.model.entity.PayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Dagger keeps one instance of this model for each activity-scoped component that provides it.
 */
@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailModel3 {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public OrderDetailModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * Despite its name this cancels: the order code goes to OrderService.cancelOrder.
	 */
	@Override
	public Observable<NullBean> payOrder(String orderCode, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.cancelOrder(orderCode);
	}

	@Override
	public Observable<NullPayBean> checkPayPassword(String orderCode, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.getPayStatus(orderCode);
	}

	@Override
	public Observable<OrderDetailBean> loadOrderDetail(String orderCode, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.getOrderDetail(orderCode);
	}

	/**
	 * This is the same goPay call as the pay model's createOrder. The map alone decides what is
	 * paid, and nothing is added or checked here.
	 */
	@Override
	public Observable<NewOrderBean> createOrder(Map param, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.goPay(param);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<List<PayBean>> loadPayTypes(boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.getPayTypes();
	}
}
