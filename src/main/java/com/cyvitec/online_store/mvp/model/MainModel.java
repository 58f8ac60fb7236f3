/*
 * Checks for an app update by sending the current version string to RecipeApi.queryAppVersion
 * through the repository manager's Retrofit service. Dagger creates one instance per activity
 * scope and injects gson and application, which onDestroy clears after the base class cleanup.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.VersionModel;
import api.RecipeApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements VersionModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<VersionBean> getVersion(String currentVersion, boolean useNew) {
        // The reply is a VersionBean, and the request fires on subscription.
        return mRepositoryManager.obtainRetrofitService(RecipeApi.class).queryAppVersion(currentVersion);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
