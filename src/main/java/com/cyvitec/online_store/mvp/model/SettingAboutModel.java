/*
 * Gives the about-settings screen an activity-scoped model with no network calls of its own. It
 * only holds the injected Gson and Application and nulls both in onDestroy after the base
 * teardown.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.EmptyModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SettingAboutModel extends BaseModel implements EmptyModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SettingAboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
