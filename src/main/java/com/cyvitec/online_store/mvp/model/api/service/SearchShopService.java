package com.cyvitec.online_store.mvp.model.api.service;

import com.cyvitec.online_store.mvp.model.entity.HotBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * 商品搜索API (older search screen)
 */
public interface SearchShopService {

    /**
     * 根据关键字搜索商品 (未登录)
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdSearch/recipe/s")
    Observable<PageInfoObj<SearchBean>> search(@QueryMap Map<String, String> map);

    /**
     * 根据关键字搜索商品 (已登录)
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/recipe/recipe/s")
    Observable<PageInfoObj<SearchBean>> searchLoggedIn(@QueryMap Map<String, String> map);

    /**
     * 热门搜索词 (分页)
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/recipe/recipe/s/h")
    Observable<PageInfoObj<List<HotBean>>> getHotSearchPage();

    /**
     * 热门搜索词
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdCms/recipe/s/h")
    Observable<List<HotBean>> getHotSearches();
}
