/*
 * Pages through integral records by forwarding the query map to UserApi.queryIntegralWater from
 * the repository manager. One instance exists per activity scope; gson and application are
 * field-injected by Dagger and cleared in onDestroy.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.IntegralModel2;
import api.UserApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.IntegralBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class IntegralModel extends BaseModel implements IntegralModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public IntegralModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PageInfo<IntegralBean>> fetchIntegralPage(Map map, boolean update) {
        // Paging keys travel inside map; the reply is a PageInfo of IntegralBean, and the call is
        // made on subscription.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).queryIntegralWater(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
