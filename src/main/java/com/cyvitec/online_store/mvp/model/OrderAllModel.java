/*
 * Backs an order-list fragment: it loads order pages, repeats an order, calls goPay, reads a
 * payment status and lists pay types. Every call takes OrderService from the repository manager
 * and returns its Observable unchanged, so the presenter decides the order of calls. Dagger
 * creates it per fragment scope and injects gson and application, which onDestroy clears.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.PayModel2;
import api.OrderService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;
import com.cyvitec.online_store.mvp.model.entity.PayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class OrderAllModel extends BaseModel implements PayModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public OrderAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NullBean> requestOrderAction(String orderNo, boolean useNew) {
        // orderNo goes to repeatOrder, and the reply carries only a NullBean.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).repeatOrder(orderNo);
    }

    @Override
    public Observable<NullPayBean> requestPaymentStatus(String orderId, boolean useNew) {
        // Asks getPayStatus about orderId and yields a NullPayBean.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getPayStatus(orderId);
    }

    @Override
    public Observable<OrderAllEntry> requestOrderList(Map aParams, boolean useNew) {
        // aParams is forwarded to getOrderList, and the whole reply arrives as one OrderAllEntry.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getOrderList(aParams);
    }

    @Override
    public Observable<NewOrderBean> requestNewOrder(Map aParams, boolean useNew) {
        // aParams is posted to goPay, and the reply is a NewOrderBean.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).goPay(aParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<PayBean>> fetchPayTypes(boolean aUseNew) {
        // Takes no request data; getPayTypes returns the list of PayBean.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getPayTypes();
    }
}
