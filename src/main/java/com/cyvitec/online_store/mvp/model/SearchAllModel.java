/*
 * Each method obtains RecipeApi from the repository manager and returns the searchRecipes
 * Observable, carrying a PageInfoObj of SearchBean. The two calls therefore behave the same and
 * differ only in the map the caller builds. Nothing is stored between a first search and the pages
 * after it.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.SearchModel4;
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
 * Fragment-scoped search model: the first page and later pages both go to RecipeApi.searchRecipes.
 */
@FragmentScope
public class SearchAllModel extends BaseModel implements SearchModel4 {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public SearchAllModel(IRepositoryManager repositoryManager) {
		// The base class keeps this repository manager, and both search methods use it to reach
		// RecipeApi.
		super(repositoryManager);
	}

	/**
	 * The first search request.
	 */
	@Override
	public Observable<PageInfoObj<SearchBean>> loadSearchResult(Map param, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(RecipeApi.class)
				.searchRecipes(param);
	}

	/**
	 * Later pages: the paging keys belong in the map.
	 */
	@Override
	public Observable<PageInfoObj<SearchBean>> loadMoreSearchResult(Map param, boolean showLoading) {
		return mRepositoryManager.obtainRetrofitService(RecipeApi.class)
				.searchRecipes(param);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the injected fields after the base cleanup, so they read null afterwards.
		this.gson = null;
		this.application = null;
	}
}
