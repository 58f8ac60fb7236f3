/*
 * Holds no data calls; it satisfies BlankModel with an activity-scoped BaseModel that keeps the
 * repository manager and Dagger-injected gson and application fields, the last two nulled in
 * onDestroy.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.BlankModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class NoShopModel extends BaseModel implements BlankModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public NoShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
