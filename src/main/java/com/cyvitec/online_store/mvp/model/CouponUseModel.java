/*
 * Provides category and commodity data for a promotion or coupon screen through PromotionService.
 * Two of the four methods choose between a recipe-coupon endpoint and a plain coupon endpoint,
 * based on App's isPushRegistered flag at the moment of the call. Every method returns the
 * Observable without subscribing, and none uses a cache.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.CategoryListModel;
import api.PromotionService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Category;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CouponUseModel extends BaseModel implements CategoryListModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CouponUseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<Category>> fetchCategories(Map<String, Object> map) {
        // Always hits getSalesPromotionCategories regardless of app state.
        Observable<List<Category>> salesPromotionCategoryListObservable = mRepositoryManager.obtainRetrofitService(PromotionService.class)
                .getSalesPromotionCategories(map);
        return salesPromotionCategoryListObservable;
    }

    @Override
    public Observable<List<Category>> fetchCategoryGroups(Map<String, Object> map) {
        // The flag is checked on every call rather than stored. If it changes between
        // fetchCategoryGroups and fetchCategoryCommodities, the groups and the commodities shown
        // under them can come from different endpoint families.
        if (App.getApp().isPushRegistered()) {
            return mRepositoryManager.obtainRetrofitService(PromotionService.class)
                    .getRecipeCouponCategories(map);
        } else {
            return mRepositoryManager.obtainRetrofitService(PromotionService.class)
                    .getCouponCategories(map);
        }
    }

    @Override
    public Observable<PageInfo<CategoryCommodity>> fetchCategoryCommodities(Map<String, Object> map) {
        // This uses the same branch rule as fetchCategoryGroups, so both methods stay on the same
        // endpoint family while the flag is unchanged.
        if (App.getApp().isPushRegistered()) {
            return mRepositoryManager.obtainRetrofitService(PromotionService.class)
                    .getRecipeCouponCommodities(map);
        } else {
            return mRepositoryManager.obtainRetrofitService(PromotionService.class)
                    .getCouponCommodities(map);
        }
    }

    @Override
    public Observable<PageInfo<CategoryCommodity>> fetchCommodityPage(Map<String, Object> map) {
        // Unlike the two methods above, this has no branch and always uses
        // getPromotionCommodities.
        Observable<PageInfo<CategoryCommodity>> categoryCommodityPageObservable = mRepositoryManager.obtainRetrofitService(PromotionService.class)
                .getPromotionCommodities(map);
        return categoryCommodityPageObservable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the injected gson and application are null.
        this.gson = null;
        this.application = null;
    }
}
