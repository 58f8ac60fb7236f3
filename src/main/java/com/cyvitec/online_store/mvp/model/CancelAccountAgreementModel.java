package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.ModelStub2;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model with no requests of its own; it exists only to satisfy ModelStub2 and to release
 * injected fields.
 */
@ActivityScope
public class CancelAccountAgreementModel extends BaseModel implements ModelStub2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CancelAccountAgreementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
