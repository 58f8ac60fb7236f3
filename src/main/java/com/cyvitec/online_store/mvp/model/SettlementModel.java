/*
 * Holds the settlement screen's activity-scoped model, which sends no requests. It keeps the Gson
 * and Application injected after construction and clears both in onDestroy, after the base
 * teardown.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.ShopEmptyModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SettlementModel extends BaseModel implements ShopEmptyModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SettlementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

 @Override
  public void onDestroy() {
   super.onDestroy();
   this.gson = null;
   this.application = null;
  }
}
