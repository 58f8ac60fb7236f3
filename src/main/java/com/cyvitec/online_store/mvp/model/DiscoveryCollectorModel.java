/*
 * Loads cookbook pages for an activity through CookbookService. Two methods wrap the network
 * Observable in the CookbookCache RxCache provider, and a third returns the same page request
 * uncached. The cached methods key entries by a fixed name plus the request object, and they let
 * update evict stored data. They unwrap the cache result to the page object with getData().
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.DiscoveryModel2;
import app.network.cache.CookbookCache;
import api.CookbookService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.online_store.mvp.model.entity.PageRequest;

import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DiscoveryCollectorModel extends BaseModel implements DiscoveryModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public DiscoveryCollectorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<DiscoveryFragmentDataPageInfo> getDiscoveryData(DiscoveryFragmentDataBody body, boolean update) {
        // Only the network Observable is built here. The cache provider subscribes to it only when
        // no usable stored copy exists.
        Observable<DiscoveryFragmentDataPageInfo> dataPageInfoObservable = mRepositoryManager.obtainRetrofitService(CookbookService.class)
                .getCookbookPage(body);
        // The key name differs from the one DiscoveryModel uses with the same getDiscoveryPage
        // provider, which keeps entries from the two models apart. Passing update as true evicts
        // the stored copy so the network result is returned.
        return mRepositoryManager.obtainCacheService(CookbookCache.class)
                .getDiscoveryPage(dataPageInfoObservable, new DynamicKeyGroup("queryCookbookCollectPageFL",body),
                        new EvictProvider(update)).map(discoveryFragmentDataPageInfoResult -> discoveryFragmentDataPageInfoResult.getData());
    }

    @Override
    public Observable<DiscoveryFragmentDataPageInfo> getDiscoveryPaged(PageRequest pageRequest, boolean update) {
        // This uses getCookbookCollectPage on the network side but the provider's getCookbookPage
        // on the cache side. The cache key is grouped by pageRequest, so each page is stored
        // separately.
        Observable<DiscoveryFragmentDataPageInfo> dataPageInfoObservable = mRepositoryManager.obtainRetrofitService(CookbookService.class)
                .getCookbookCollectPage(pageRequest);
        return mRepositoryManager.obtainCacheService(CookbookCache.class)
                .getCookbookPage(dataPageInfoObservable, new DynamicKeyGroup("queryCookbookCollectPage",pageRequest),
                        new EvictProvider(update)).map(discoveryFragmentDataPageInfoResult -> discoveryFragmentDataPageInfoResult.getData());
    }

    @Override
    public Observable<DiscoveryFragmentDataPageInfo> getDiscoveryPage(DiscoveryFragmentDataBody body) {
        // The request matches getDiscoveryData but skips the cache entirely, so every subscription
        // goes to the network and nothing is stored.
        Observable<DiscoveryFragmentDataPageInfo> dataPageInfoObservable = mRepositoryManager.obtainRetrofitService(CookbookService.class)
                .getCookbookPage(body);
        return dataPageInfoObservable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // gson and application are null once the model is destroyed.
        this.gson = null;
        this.application = null;
    }
}
