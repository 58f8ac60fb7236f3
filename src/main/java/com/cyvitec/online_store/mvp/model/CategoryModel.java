/*
 * Serves a category screen with three requests on CategoryService: first-level categories,
 * second-level categories and ads. Only the second-level list passes through the
 * SecondCategoryCache RxCache provider. The other two go straight to the network on every
 * subscription.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.CategoryModel2;
import app.network.cache.SecondCategoryCache;
import api.CategoryService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.AD;
import com.cyvitec.online_store.mvp.model.entity.FirstCategory;
import com.cyvitec.online_store.mvp.model.entity.SecondCategory;

import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CategoryModel extends BaseModel implements CategoryModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CategoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<SecondCategory>> fetchSecondCategories(Map<String, String> map,boolean update) {
        // The network Observable is only built here. The cache provider decides whether to
        // subscribe to it or to serve a stored copy.
        Observable<List<SecondCategory>> observable = mRepositoryManager.obtainRetrofitService(CategoryService.class)
                .getSecondCategories(map);
        // Entries are keyed by a fixed name plus map.toString(), so {shopId=1, catId=2} and
        // {catId=2, shopId=1} cache separately if the maps iterate in different orders.
        // EvictProvider(true) clears the stored data so the network copy is used, while false
        // allows a stored copy. The map step unwraps the cache result to the plain list with
        // getData().
        return mRepositoryManager.obtainCacheService(SecondCategoryCache.class)
                .getSecondCategories(observable, new DynamicKeyGroup("getSecondCategoriesYouBian",map.toString()), new EvictProvider(update))
        .map(secondCategoryResult -> secondCategoryResult.getData());
    }

    @Override
    public Observable<List<FirstCategory>> fetchFirstCategories(Map<String, String> map) {
        // There is no cache provider here, so each subscription issues a new getFirstCategories
        // request.
        Observable<List<FirstCategory>> firstCategoryObservable = mRepositoryManager.obtainRetrofitService(CategoryService.class)
                .getFirstCategories(map);
        return firstCategoryObservable;
    }

    @Override
    public Observable<List<AD>> fetchAds(Map<String, Object> map) {
        // Ads are requested uncached with the caller's map, which is typed Map<String, Object>
        // unlike the String-valued category maps.
        Observable<List<AD>> adObservable = mRepositoryManager.obtainRetrofitService(CategoryService.class)
                .getAdsByShopAndCategories(map);
        return adObservable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
