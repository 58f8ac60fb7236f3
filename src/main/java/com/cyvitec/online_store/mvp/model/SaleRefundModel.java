/*
 * Holds no request state. Every fetch obtains OrderReturnApi from the inherited repository manager
 * and returns the queryReturnApplyList Observable unchanged, carrying one PageInfo of
 * SaleItemBean.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.SaleItemSearchModel;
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
 * Fragment-scoped sale-item model that also queries queryReturnApplyList; its result depends entirely on
 * the supplied map.
 */
@FragmentScope
public class SaleRefundModel extends BaseModel implements SaleItemSearchModel {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public SaleRefundModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * The caller's map goes out exactly as given. Paging and any filter must already be in it,
	 * because nothing is added, removed or validated here.
	 */
	@Override
	public Observable<PageInfo<SaleItemBean>> fetchSaleItemPage(Map param, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderReturnApi.class)
				.queryReturnApplyList(param);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both injected fields are null after this line.
		this.gson = null;
		this.application = null;
	}
}
