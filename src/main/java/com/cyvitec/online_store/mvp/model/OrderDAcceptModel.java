/*
 * Supplies an order fragment with two OrderService calls, repeatOrder and getOrderList, the same
 * endpoints OrderAllModel uses. Dagger scopes it to the fragment and injects gson and application,
 * which onDestroy sets to null once the base class has cleaned up.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.OrderModel;
import api.OrderService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class OrderDAcceptModel extends BaseModel implements OrderModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public OrderDAcceptModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NullBean> submitOrderAction(String orderNo, boolean useNew) {
        // repeatOrder receives orderNo as given, and the reply is a NullBean.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).repeatOrder(orderNo);
    }

    @Override
    public Observable<OrderAllEntry> requestOrderAll(Map aParams, boolean useNew) {
        // aParams is forwarded to getOrderList, and the reply is an OrderAllEntry.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getOrderList(aParams);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
