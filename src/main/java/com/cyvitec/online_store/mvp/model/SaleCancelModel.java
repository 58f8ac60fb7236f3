/*
 * Keeps no state between calls. Each fetch asks the repository manager for OrderReturnApi and
 * returns the queryReturnApplyList Observable as it is, giving one PageInfo of SaleItemBean.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.SaleItemPageModel;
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
 * Fragment-scoped model that uses the same queryReturnApplyList endpoint; the lists differ only by the
 * parameters the caller passes.
 */
@FragmentScope
public class SaleCancelModel extends BaseModel implements SaleItemPageModel {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public SaleCancelModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * Nothing is added to or checked in the map, so an empty map sends a request with no filter or
	 * paging keys.
	 */
	@Override
	public Observable<PageInfo<SaleItemBean>> fetchSaleItemPage(Map param, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(OrderReturnApi.class)
				.queryReturnApplyList(param);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulls the injected references after the base cleanup, so neither may be used past this
		// point.
		this.gson = null;
		this.application = null;
	}
}
