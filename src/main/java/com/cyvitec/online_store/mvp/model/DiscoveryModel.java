/*
 * Loads cookbook categories and category pages for a fragment through CookbookService, with both
 * responses routed through the CookbookCache RxCache provider. The category list is cached under a
 * single fixed key, and pages are cached per request body. In both methods update set to true
 * evicts the stored entry before reading. Each result is unwrapped with getData() before it
 * reaches the caller.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.DiscoveryListModel;
import app.network.cache.CookbookCache;
import api.CookbookService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataPageInfo;

import io.rx_cache2.DynamicKey;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class DiscoveryModel extends BaseModel implements DiscoveryListModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public DiscoveryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<DiscoveryCategory>> getDiscoveryCategories(boolean update) {
        // getCookbookCategories takes no arguments, which is why one DynamicKey without a group is
        // enough to cache it.
        Observable<List<DiscoveryCategory>> discoveryCategoryObservable = mRepositoryManager.obtainRetrofitService(CookbookService.class)
                .getCookbookCategories();
        // Every call shares the one key, so a call with update true replaces the cached list for
        // all later readers. The map step hands back just the list, not the cache wrapper.
        return mRepositoryManager.obtainCacheService(CookbookCache.class)
                .getDiscoveryCategories(discoveryCategoryObservable, new DynamicKey("queryCookbookCategoryList")
                , new EvictProvider(update)).map(result -> result.getData());
    }

    @Override
    public Observable<DiscoveryFragmentDataPageInfo> getDiscoveryData(DiscoveryFragmentDataBody body, boolean update) {
        // The body is sent to getCookbookPage, and the cache below decides whether this request
        // actually runs.
        Observable<DiscoveryFragmentDataPageInfo> dataPageInfoObservable = mRepositoryManager.obtainRetrofitService(CookbookService.class)
                .getCookbookPage(body);
        // The key name is distinct from DiscoveryCollectorModel's, so the two models never read
        // each other's pages even though they share this provider. Entries are grouped by body,
        // giving one cached page per distinct request.
        return mRepositoryManager.obtainCacheService(CookbookCache.class)
                .getDiscoveryPage(dataPageInfoObservable, new DynamicKeyGroup("queryCookbookCollectPageFLLiebai",body),
                        new EvictProvider(update)).map(result -> result.getData());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        // After super.onDestroy, gson and application are null.
        this.application = null;
    }
}
