/*
 * Loads one page of flash-sale commodities for a fragment by handing the query map to
 * FlashSaleService.getFlashSaleCommodities on the Retrofit service from the repository manager.
 * Dagger builds it per fragment scope and injects gson and application as fields, and onDestroy
 * clears both after the base cleanup.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.FlashModel;
import api.FlashSaleService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.FlashListBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class FlashListModel extends BaseModel implements FlashModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public FlashListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageInfoObj<List<FlashListBean>>> getFlashList(Map map, boolean useNew) {
        // The result arrives wrapped in PageInfoObj, so the caller reads the list of FlashListBean
        // from that wrapper; the request fires on subscription.
        return mRepositoryManager.obtainRetrofitService(FlashSaleService.class).getFlashSaleCommodities(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
