/*
 * Obtains the OrderReturnApi service from the inherited repository manager on each fetch and
 * returns its Observable untouched. Which items and which page come back depends only on the
 * caller's map.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.SaleItemModel;
import api.OrderReturnApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment-scoped model for one sale-item list, paged through OrderReturnApi.queryReturnApplyList.
 */
@FragmentScope
public class SaleAllModel extends BaseModel implements SaleItemModel {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public SaleAllModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * The map is passed through as it is. A missing page key or filter is not filled in here, and
	 * no defaults are applied.
	 */
	@Override
	public Observable<PageInfo<SaleItemBean>> fetchSaleItems(Map param, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderReturnApi.class)
				.queryReturnApplyList(param);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}
}
