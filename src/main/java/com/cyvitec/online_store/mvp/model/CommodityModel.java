/*
 * Loads commodity details and paged commodity lists for an activity. Detail requests always go to
 * CommodityService. The paged list switches between two UserApi endpoints depending on whether the
 * app reports a logged-in user. Every method hands back the Retrofit Observable for the caller to
 * subscribe to.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.CommodityModel2;
import api.CommodityService;
import api.UserApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.Commodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CommodityModel extends BaseModel implements CommodityModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CommodityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Commodity> fetchCommodity(Map<String, Object> map) {
        // The map is forwarded to getCommodityDetail unchanged, and no caching applies.
        Observable<Commodity> commodityObservable = mRepositoryManager.obtainRetrofitService(CommodityService.class)
                .getCommodityDetail(map);
        return commodityObservable;
    }

    /**
     * The endpoint depends on app state: queryRecommendList while a user is logged in,
     * queryRecipeList otherwise. The update flag is ignored.
     */
    @Override
    public Observable<PageInfoObj<List<CategoryCommodity>>> fetchCommodityCategories(Map<String, String> map,boolean update) {
        // Login state is read from App each time this is called, so paging through results while
        // logging in or out can mix the two endpoints. Both branches emit the same PageInfoObj
        // type, so callers do not need to know which endpoint answered.
        if (App.getApp().isLoggedIn()) {
            Observable<PageInfoObj<List<CategoryCommodity>>> activeCategoryCommodityPageObservable = mRepositoryManager.obtainRetrofitService(UserApi.class)
                    .queryRecommendList(map);
            return activeCategoryCommodityPageObservable;
        } else {
            Observable<PageInfoObj<List<CategoryCommodity>>> categoryCommodityPageObservable = mRepositoryManager.obtainRetrofitService(UserApi.class)
                    .queryRecipeList(map);
            return categoryCommodityPageObservable;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // gson and application become null here.
        this.gson = null;
        this.application = null;
    }
}
