/*
 * Provides shop search and hot-search data for an activity-scoped search screen, each method
 * returning a Retrofit Observable built from the service obtained through the repository manager.
 * Search picks its endpoint from the app's current login state. The two hot-search calls send no
 * parameters and differ only in whether the result arrives wrapped in a page object or as a bare
 * list.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.contract.SearchShopContract;
import com.cyvitec.online_store.mvp.model.api.service.SearchShopService;
import com.cyvitec.online_store.mvp.model.entity.HotBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SearchShopModel extends BaseModel implements SearchShopContract.SearchShopDataSource {
    @Inject Gson gson;
    @Inject Application application;

    @Inject public SearchShopModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override public Observable<PageInfoObj<SearchBean>> searchShops(Map map, boolean isFuzzy) {
        // Login state is read on every call, so a user who signs in mid-session gets the logged-in
        // endpoint on the next search; both branches pass the same map.
        if (App.getApp().isLoggedIn()) {
            return mRepositoryManager.obtainRetrofitService(SearchShopService.class).searchLoggedIn(map);
        } else {
            return mRepositoryManager.obtainRetrofitService(SearchShopService.class).search(map);
        }
    }

    @Override public Observable<PageInfoObj<List<HotBean>>> loadHotSearchPage(boolean isLoadMore) {
        return mRepositoryManager.obtainRetrofitService(SearchShopService.class).getHotSearchPage();
    }

    @Override public Observable<List<HotBean>> loadHotSearches(boolean isLoadMore) {
        return mRepositoryManager.obtainRetrofitService(SearchShopService.class).getHotSearches();
    }
}
