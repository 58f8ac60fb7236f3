/*
 * Loads cookbook details through an RxCache layer in front of the network, and updates a
 * cookbook's collect value. getCookbookInfo builds the Retrofit request first, then hands it to
 * the CookbookCache provider, which either serves stored data or runs that request. The model is
 * activity-scoped, with injected gson and application nulled in onDestroy.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.CookbookModel;
import app.network.cache.CookbookCache;
import api.CookbookService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CookbookInfoEntry;

import io.rx_cache2.Reply;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.DynamicKey;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class MenuForDetailsModel extends BaseModel implements CookbookModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public MenuForDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Integer> updateCookbook(String cookbookId, int collect) {
        // Goes straight to the server with no cache provider involved, so this call does not
        // change any stored detail entry.
        return mRepositoryManager.obtainRetrofitService(CookbookService.class).updateCookbookCollect(cookbookId, collect);
    }

    @Override
    public Observable<CookbookInfoEntry> getCookbookInfo(String cookbookId, boolean update) {
        // The shop id is read from App at call time; building this Observable sends nothing until
        // the cache provider subscribes to it.
        Observable<CookbookInfoEntry> cookbookDMObservable = mRepositoryManager.obtainRetrofitService(CookbookService.class).getCookbookDetail(cookbookId, App.getApp().getShopId());
        // DynamicKey keeps one entry per cookbookId, so the shop id is not part of the key;
        // EvictProvider(update) with true drops that entry and forces a network fetch, while false
        // lets a stored entry be served.
        return mRepositoryManager.obtainCacheService(CookbookCache.class).getCookbookDetail(cookbookDMObservable, new DynamicKey(cookbookId), new EvictProvider(update)).map(new Function<Reply<CookbookInfoEntry>, CookbookInfoEntry>() {
            @Override
            public CookbookInfoEntry apply(Reply<CookbookInfoEntry> cookbookInfoEntryReply) {
                // Unwraps the Reply, keeping only the data and discarding its source metadata.
                return cookbookInfoEntryReply.getData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
