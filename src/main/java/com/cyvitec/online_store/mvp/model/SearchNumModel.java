/*
 * Fragment-scoped search model with no state of its own. Both methods fetch RecipeApi from the
 * inherited repository manager and return the same searchRecipes Observable, a PageInfoObj of
 * SearchBean. A first search and a follow-up page differ only in the map the caller builds.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.SearchModel2;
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

/**
 * Fragment-scoped search model: the first request and further pages both go to
 * RecipeApi.searchRecipes.
 */
@FragmentScope
public class SearchNumModel extends BaseModel implements SearchModel2 {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public SearchNumModel(IRepositoryManager repositoryManager) {
		// The base class stores this repository manager, and each search call uses it to obtain
		// RecipeApi.
		super(repositoryManager);
	}

	/**
	 * The map is forwarded unchanged.
	 */
	@Override
	public Observable<PageInfoObj<SearchBean>> searchProducts(Map param, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(RecipeApi.class)
				.searchRecipes(param);
	}

	/**
	 * Continuation requests, with the caller's map.
	 */
	@Override
	public Observable<PageInfoObj<SearchBean>> searchMore(Map param, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(RecipeApi.class)
				.searchRecipes(param);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the injected Gson and Application once the base cleanup is done, so both read null
		// from then on.
		this.gson = null;
		this.application = null;
	}
}
