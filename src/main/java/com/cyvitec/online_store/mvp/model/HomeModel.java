/*
 * Serves the home fragment's remote data: home content, tab items, per-key unread counts and a
 * coupon-draw notification. Every method obtains HomeService from the repository manager and
 * returns that service's Observable directly, so callers choose threads and subscribe themselves.
 * Dagger creates it per fragment scope and injects gson and application, which onDestroy nulls.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.HomeModel2;
import api.HomeService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.Home;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.ResponseInfo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<Home> fetchHome(Map<String, String> aParams) {
        // String-valued params go to getHomeInfo as given.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHomeInfo(aParams);
    }

    @Override
    public Observable<PageInfo<HomeTabItem>> fetchHomeTabs(Map<String, Object> aMap) {
        // Object-valued params go to getFavorPosition, and the reply is a PageInfo page of
        // HomeTabItem.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getFavorPosition(aMap);
    }

    @Override
    public Observable<Map<String, Integer>> fetchTabCounts() {
        // Takes no arguments; getUnreadMsgCount replies with a map from String keys to Integer
        // counts.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getUnreadMsgCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<ResponseInfo> fetchResponse(Map<String, Object> params) {
        // Forwards params to notifyCouponDraw and yields its ResponseInfo.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).notifyCouponDraw(params);
    }
}
