/*
 * Declares a reduced order detail view with two model requests, both RxJava Observables: one loads
 * an OrderDetailBean by id and the other is a single-order request emitting NullBean. The view has
 * one success callback for each result type and a failure callback that takes a message.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;

import io.reactivex.Observable;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface OrderMapDetailContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void successData(OrderDetailBean orderDetailBean);

        void successOnce(NullBean entry);
        //网络请求是否成功
        void failData(String  msg);
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {
        Observable<OrderDetailBean> getOrderDetail(String orderId, boolean isStart);

        Observable<NullBean> getOnceOrder(String orderISON,boolean isStart);
    }
}
