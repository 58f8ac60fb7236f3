/*
 * Activity-scoped model for the hot-search lists. getHotList reads a plain list of HotBean from
 * RecipeApi.queryHotSearch. getHotPage reads queryHotSearchWords, whose reply wraps a list of
 * HotBean in a PageInfoObj. Neither method takes parameters, so repeated calls send the same
 * request.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.HotModel;
import api.RecipeApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.HotBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SearchShopNewModel extends BaseModel implements HotModel {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public SearchShopNewModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<List<HotBean>> getHotList(boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(RecipeApi.class)
				.queryHotSearch();
	}

	/**
	 * The wrapping is doubled here: the page's payload is itself a List of HotBean, not single
	 * items.
	 */
	@Override
	public Observable<PageInfoObj<List<HotBean>>> getHotPage(boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(RecipeApi.class)
				.queryHotSearchWords();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}


}
