/*
 * Builds no request itself. Each fetch asks the repository manager for OrderReturnApi and returns
 * its queryReturnApplyList Observable, which yields one PageInfo of SaleItemBean.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.SaleItemListModel;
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
 * Fragment-scoped model that shares the queryReturnApplyList endpoint with the other sale list models;
 * only the map contents differ.
 */
@FragmentScope
public class SaleApplyModel extends BaseModel implements SaleItemListModel {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public SaleApplyModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * Whatever status or paging keys the caller puts in the map select the page. The method adds
	 * nothing and performs no checks on the map.
	 */
	@Override
	public Observable<PageInfo<SaleItemBean>> fetchSaleItemPage(Map param, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderReturnApi.class)
				.queryReturnApplyList(param);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both injected fields read null after destruction.
		this.gson = null;
		this.application = null;
	}
}
