/*
 * Runs the search request for an activity through RecipeApi's searchXdRecipes. It returns a
 * PageInfoObj of SearchBean as an unsubscribed Observable.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.SearchModel3;
import api.RecipeApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CommoditySearchModel extends BaseModel implements SearchModel3 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CommoditySearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageInfoObj<SearchBean>> fetchSearchResults(Map map,boolean update) {
        // The map, holding whatever query and paging keys the caller supplies, is passed through
        // untouched. update does not change the request because no cache is used.
        Observable<PageInfoObj<SearchBean>> searchBeanObservable = mRepositoryManager.obtainRetrofitService(RecipeApi.class)
                .searchXdRecipes(map);
        return searchBeanObservable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected fields are cleared after base cleanup.
        this.gson = null;
        this.application = null;
    }
}
