/*
 * Serves the account-settings screen as an activity-scoped model that sends no requests. Its only
 * work is to receive Gson and Application by field injection and drop both references in
 * onDestroy, once the base model has torn down.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.ProductEmptyModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SettingAccountModel extends BaseModel implements ProductEmptyModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SettingAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
