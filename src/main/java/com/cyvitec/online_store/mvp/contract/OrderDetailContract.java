/*
 * Declares a single order's detail screen. The model loads an OrderDetailBean by id and can also
 * cancel the order, start payment or make a single-order request, each as an RxJava Observable.
 * Its failure callback takes only a message, unlike the list contracts, which also pass a refresh
 * flag.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 订单详情
 */
public interface OrderDetailContract {

    interface View extends IView {
        void successData(OrderDetailBean entry);
        //网络请求是否成功
        void failData(String msg);

        void successCancel(NullBean bean);

        void successPay(NewOrderBean entry);

        void successOnce(NullBean bean);
    }

    interface Model extends IModel {
        Observable<OrderDetailBean> getOrderDetail(String orderId,boolean isStart);

        Observable<NullBean> getOrderCancel(String orderId,boolean isStart);

        Observable<NewOrderBean> getGoPay(Map map,boolean isStart);

        Observable<NullBean> getOnceOrder(String orderISON,boolean isStart);
    }

}
