/*
 * Supplies the settings screen with two calls, each returned as an Observable for the caller to
 * subscribe to. A version check goes through the recipe Retrofit service, and a logout request
 * goes through the user service. The model keeps no state between the two.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.VersionModel2;
import api.UserService;
import api.RecipeApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements VersionModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null ;
        this.application = null;
    }


    @Override
    public Observable<VersionBean> fetchVersion(String versionNo, boolean refresh) {
        // versionNo is passed to queryAppVersion as it is, and the response arrives as a
        // VersionBean.
        return mRepositoryManager.obtainRetrofitService(RecipeApi.class).queryAppVersion(versionNo);
    }

    @Override
    public Observable<String> fetchStatusText(boolean refresh) {
        // Issues the logout request on the user service and emits the string that endpoint
        // returns.
        return mRepositoryManager.obtainRetrofitService(UserService.class).logout();
    }
}
