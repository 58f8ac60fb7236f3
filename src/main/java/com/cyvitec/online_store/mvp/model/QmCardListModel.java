/*
 * Activity-scoped model that makes no requests. Dagger constructs it with the repository manager
 * and injects Gson and the Application, and onDestroy nulls those two after the base class has
 * cleaned up.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.ModelStub3;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class QmCardListModel extends BaseModel implements ModelStub3 {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public QmCardListModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}
}
