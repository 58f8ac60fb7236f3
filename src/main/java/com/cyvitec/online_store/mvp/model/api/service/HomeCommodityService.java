package com.cyvitec.online_store.mvp.model.api.service;

import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 首页商品信息流API
 */
public interface HomeCommodityService {

    /**
     * 首页默认推荐商品 (body: shopId, pageNo)
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xdCms/homeInfo/favorYPosition")
    Observable<PageInfo<HomeTabItem>> getHomeTabs(@Body Map<String, Object> map);

    /**
     * 首页某个Tab的商品 (body: shopId, pageNo, positionInfoId)
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xdCms/homeInfo/favorYPosition")
    Observable<PageInfo<HomeTabItem>> getMoreHomeTabs(@Body Map<String, Object> map);
}
