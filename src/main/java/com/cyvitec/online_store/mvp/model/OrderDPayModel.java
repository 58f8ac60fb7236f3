/*
 * Fragment-scoped model for paying from an order list. Through OrderService it reads an order's
 * pay status, lists the available pay types, creates a payment from a parameter map and reloads
 * the order list. Every method fetches the service from the inherited repository manager and
 * returns its Observable unchanged. Request contents, threading and error handling are therefore
 * left to the caller.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.OrderPayModel;
import api.OrderService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;
import com.cyvitec.online_store.mvp.model.entity.PayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class OrderDPayModel extends BaseModel implements OrderPayModel {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public OrderDPayModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * Despite its name this cancels: the code goes to OrderService.cancelOrder unchanged.
	 */
	@Override
	public Observable<NullBean> payOrder(String code, boolean show) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.cancelOrder(code);
	}

	/**
	 * Despite its name, no password goes out: the code is passed only to getPayStatus, and the
	 * reply is read as a NullPayBean.
	 */
	@Override
	public Observable<NullPayBean> checkPayPassword(String code, boolean show) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.getPayStatus(code);
	}

	@Override
	public Observable<OrderAllEntry> loadOrderList(Map param, boolean show) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.getOrderList(param);
	}

	/**
	 * The caller's map goes to goPay as given and the reply is read as a NewOrderBean, so every
	 * payment detail must already be in that map.
	 */
	@Override
	public Observable<NewOrderBean> createOrder(Map param, boolean show) {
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
	public Observable<List<PayBean>> loadPayTypes(boolean show) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.getPayTypes();
	}
}
