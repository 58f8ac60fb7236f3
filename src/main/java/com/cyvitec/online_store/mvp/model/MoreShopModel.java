/*
 * Declares no data calls of its own; it only fulfils ModelStub with an activity-scoped BaseModel
 * holding the repository manager, plus injected gson and application fields that onDestroy sets
 * back to null.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.ModelStub;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class MoreShopModel extends BaseModel implements ModelStub {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public MoreShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
