/*
 * Fetches hot search words through the repository manager's RecipeApi Retrofit service, and clears
 * its injected Gson and Application references when destroyed.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.HotSearchModel;
import api.RecipeApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.HotBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity-scoped model of the search history screen: loads the hot search words.
 */
@ActivityScope
public class SearchHistoryModel extends BaseModel implements HotSearchModel {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public SearchHistoryModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<List<HotBean>> loadHotSearch() {
		// The service comes from the repository manager on each call, and the request runs when a
		// subscriber subscribes to the returned Observable.
		return mRepositoryManager.obtainRetrofitService(RecipeApi.class)
				.queryHotSearch();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared after the base cleanup so this model stops holding these objects once its scope
		// ends.
		this.gson = null;
		this.application = null;
	}
}
