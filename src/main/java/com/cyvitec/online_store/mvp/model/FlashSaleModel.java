/*
 * Fetches the flash-sale tab list by passing the query map to FlashSaleService.getFlashSaleTabs
 * through the repository manager's Retrofit service. One instance lives per activity scope, and
 * gson and application are injected as fields and nulled in onDestroy.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.FlashTabModel;
import api.FlashSaleService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.FlashTabBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class FlashSaleModel extends BaseModel implements FlashTabModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public FlashSaleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<FlashTabBean>> getFlashTabs(Map map, boolean useNew) {
        // Returns a plain List of FlashTabBean rather than a paged wrapper, and sends nothing
        // until subscribed.
        return mRepositoryManager.obtainRetrofitService(FlashSaleService.class).getFlashSaleTabs(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
