/*
 * Provides an activity-scoped model with no requests of its own. It receives Gson and Application
 * through field injection after construction and sets both to null in onDestroy, after the base
 * model has torn down.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.ExtraModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ShopOrderListModel extends BaseModel implements ExtraModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ShopOrderListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.gson = null;
    this.application = null;
  }
}
