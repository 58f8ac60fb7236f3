/*
 * Fragment-scoped search model whose two methods are identical in effect. Each obtains RecipeApi
 * from the repository manager and returns the searchRecipes Observable of a PageInfoObj of
 * SearchBean. Keeping the page position and filters in the map is the caller's job.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.SearchResultModel;
import api.RecipeApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SearchPriceModel extends BaseModel implements SearchResultModel {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public SearchPriceModel(IRepositoryManager repositoryManager) {
		// The base class keeps this repository manager, and both search methods fetch RecipeApi
		// through it.
		super(repositoryManager);
	}

	/**
	 * The first request, with the caller's map.
	 */
	@Override
	public Observable<PageInfoObj<SearchBean>> searchProducts(Map param, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(RecipeApi.class)
				.searchRecipes(param);
	}

	/**
	 * Further pages, through the same endpoint.
	 */
	@Override
	public Observable<PageInfoObj<SearchBean>> searchMore(Map param, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(RecipeApi.class)
				.searchRecipes(param);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both injected fields read null after this point.
		this.gson = null;
		this.application = null;
	}
}
