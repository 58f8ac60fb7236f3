/*
 * Fragment-scoped model that turns order-list actions into OrderService calls: repeating an order
 * from an action string, loading a filtered order list from a parameter map, and cancelling an
 * order by its code. No method builds a request itself. Each one asks the inherited repository
 * manager for the service and returns that service's Observable, so the presenter decides when to
 * subscribe and how to handle errors.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.OrderCancelModel;
import api.OrderService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class OrderDEvaluateModel extends BaseModel implements OrderCancelModel {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public OrderDEvaluateModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<NullBean> submitOrderAction(String action, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.repeatOrder(action);
	}

	@Override
	public Observable<OrderAllEntry> requestOrderAll(Map param, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.getOrderList(param);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after the base cleanup and drops the injected references, so both fields read null
		// from here on.
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<NullBean> requestOrderCancel(String orderCode, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.cancelOrder(orderCode);
	}
}
