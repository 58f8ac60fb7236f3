/*
 * Supplies the home page's commodity tab data as Rx streams, fetching a Retrofit service from the
 * injected repository manager on each call. The first-page and load-more methods take the same
 * query map and forward it untouched to separate service endpoints. The fragment-scoped instance
 * lives as long as its fragment.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.contract.HomeContract;
import com.cyvitec.online_store.mvp.model.api.service.HomeCommodityService;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeCommodityModel extends BaseModel implements HomeContract.HomeCommodityDataSource {
    @Inject Gson gson;
    @Inject Application application;

    @Inject public HomeCommodityModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
    }


    @Override public Observable<PageInfo<HomeTabItem>> loadHomeTabs(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(HomeCommodityService.class).getHomeTabs(map);
    }

    @Override public Observable<PageInfo<HomeTabItem>> loadMoreHomeTabs(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(HomeCommodityService.class).getMoreHomeTabs(map);
    }

    /**
     * Base cleanup runs first, then the injected references are dropped so the destroyed model
     * keeps no Application or Gson.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
