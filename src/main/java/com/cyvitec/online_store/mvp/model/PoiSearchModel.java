/*
 * Activity-scoped model for PoiSearchContract that issues no requests. It only holds the
 * repository manager from its constructor plus the injected Gson and Application, and it clears
 * the latter two in onDestroy.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.cyvitec.online_store.mvp.contract.PoiSearchContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class PoiSearchModel extends BaseModel implements PoiSearchContract.Model {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public PoiSearchModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}
}
