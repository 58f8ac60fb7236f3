/*
 * Gathers the requests behind order checkout. These are a pre-order, delivery time slots, the
 * nearest shop for an address, payment creation, payment status and a gift-card payment-password
 * check, spread over OrderService, AddressShopService and GiftCardService. Each method builds and
 * returns its own Observable independently, so any order of calls is decided by the caller, and no
 * state is shared between them.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.CreateOrderModel2;
import api.AddressShopService;
import api.OrderService;
import api.GiftCardService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.TimesListEntity;
import com.cyvitec.online_store.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CreateOrderModel extends BaseModel implements CreateOrderModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CreateOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CreateOrderEntity> createOrder(Map map, boolean update) {
        // The map goes to createPreOrder, and update does not affect the request.
        Observable<CreateOrderEntity> createOrderEntityObservable = mRepositoryManager.obtainRetrofitService(OrderService.class)
                .createPreOrder(map);
        return createOrderEntityObservable;
    }

    @Override
    public Observable<List<TimesListEntity>> fetchTimes(String noentUuid, String date) {
        // noentUuid and date are both forwarded as given, and the date format is whatever the
        // endpoint expects.
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .getDeliveryTimes(noentUuid, date);
    }

    @Override
    public Observable<AddressAndShop> fetchAddressShop(Map<String, Object> map) {
        // The nearest shop is looked up from the caller's map on AddressShopService, not
        // OrderService.
        Observable<AddressAndShop> addressAndShopObservable = mRepositoryManager.obtainRetrofitService(AddressShopService.class)
                .getNearestShop(map);
        return addressAndShopObservable;
    }

    @Override
    public Observable<NewOrderBean> submitNewOrder(Map map, boolean update) {
        // The map is sent to createPayment, and its NewOrderBean reply is passed back unchanged.
        Observable<NewOrderBean> newOrderBeanObservable = mRepositoryManager.obtainRetrofitService(OrderService.class)
                .createPayment(map);
        return newOrderBeanObservable;
    }

    @Override
    public Observable<NullPayBean> fetchPayStatus(String noentUuid, boolean update) {
        // Only noentUuid is sent, so each subscription polls the current status once.
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .getPayStatus(noentUuid);
    }

    @Override
    public Observable<VerifyPayPwdBean> verifyPayPwd(String paymentPwd) {
        // This is the only method that builds its own request body. It wraps the password under
        // the payPassword key in a new HashMap, so a null paymentPwd is stored as a null value
        // rather than rejected. The map is sent to payByGiftCard.
        Map<String, Object> map = new HashMap<>();
        map.put("payPassword", paymentPwd);
        return mRepositoryManager.obtainRetrofitService(GiftCardService.class).payByGiftCard(map);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // gson and application are null after teardown.
        this.gson = null;
        this.application = null;
    }
}
