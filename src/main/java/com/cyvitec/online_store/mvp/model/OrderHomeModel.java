/*
 * Activity-scoped model with no requests of its own. Dagger builds it with the repository manager
 * and injects Gson and the Application, and onDestroy clears both after the base cleanup.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.SimpleModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class OrderHomeModel extends BaseModel implements SimpleModel {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public OrderHomeModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}
}
