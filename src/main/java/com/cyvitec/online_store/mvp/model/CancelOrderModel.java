/*
 * Loads the reasons an order can be cancelled and submits the cancellation, both through
 * OrderService. The caller is expected to pick a reason from getCancelReasons and put it into the
 * map it passes to cancelOrder, but nothing here links the two calls.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.CancelModel;
import api.OrderService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.CancelReasonBean;
import com.cyvitec.online_store.mvp.model.entity.CancelSuccessBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CancelOrderModel extends BaseModel implements CancelModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CancelOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<CancelReasonBean>> getCancelReasons(String noentUuid, boolean update) {
        // Only noentUuid is sent, and update does not select a cached path because this model has
        // none.
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .getCancelReasons(noentUuid);
    }

    @Override
    public Observable<CancelSuccessBean>cancelOrder(Map map, boolean update) {
        // The request goes to cancelOrderV2, and the map is forwarded unchanged with its result
        // arriving as CancelSuccessBean.
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .cancelOrderV2(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected fields are cleared after base cleanup, so they are unusable once this
        // returns.
        this.gson = null;
        this.application = null;
    }
}
