/*
 * Activity-scoped model for the refund screens. Through OrderReturnApi it loads the refundable
 * items for an item code, the return reasons, whole-order return data and a return's details, and
 * it cancels a return. Submitting a refund form goes through OrderService instead. Each method
 * gets its service from the inherited repository manager and returns the Observable without
 * change, so the presenter chains and subscribes to them.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.RefundModel;
import api.OrderReturnApi;
import api.OrderService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.AllTuiEntity;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.ReasonBean;
import com.cyvitec.online_store.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.online_store.mvp.model.entity.RefundItems;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RefundApplyModel extends BaseModel implements RefundModel {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public RefundApplyModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * Looks up what can be returned for one item code. An empty list is whatever the endpoint
	 * sends, because nothing is filtered here.
	 */
	@Override
	public Observable<List<RefundItems>> requestRefundItems(String itemCode, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderReturnApi.class)
				.queryItemReturnData(itemCode);
	}

	@Override
	public Observable<List<ReasonBean>> requestReasons(boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderReturnApi.class)
				.queryReturnReasons();
	}

	/**
	 * The refund form map is sent to OrderService.applyReturn, not to OrderReturnApi.
	 */
	@Override
	public Observable<NullBean> requestRefundAction(Map param, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.applyReturn(param);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	/**
	 * Keyed by a single item id, yet the request asks queryWholeOrderReturnData for return data
	 * covering the whole order.
	 */
	@Override
	public Observable<AllTuiEntity> requestAllTui(String itemId, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderReturnApi.class)
				.queryWholeOrderReturnData(itemId);
	}

	/**
	 * Cancels an existing return request identified by the item id. The reply is read as a
	 * NullBean, so success or failure arrives only through the Observable.
	 */
	@Override
	public Observable<NullBean> requestRefundCancel(String itemId, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderReturnApi.class)
				.cancelReturnOrder(itemId);
	}

	@Override
	public Observable<RefundInfoEntity> requestRefundInfo(String itemId, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderReturnApi.class)
				.queryReturnOrderDetail(itemId);
	}
}
