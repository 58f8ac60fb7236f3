/*
 * MVP contract for cancelling an order: the Model submits the cancellation from a raw Map and
 * fetches the possible reasons, and the View gets either result or a failure message.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CancelReasonBean;
import com.cyvitec.online_store.mvp.model.entity.CancelSuccessBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CancelOrderContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void successData(CancelSuccessBean cancelSuccessBean);

        void failData(String message);

        void successReason(List<CancelReasonBean> list);
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<CancelSuccessBean> getOrderCancelV2(Map map, boolean isRefresh);

        /**
         * Reasons are fetched for one order, identified by its orderId string.
         */
        Observable<List<CancelReasonBean>> getCancelReason(String orderId, boolean isRefresh);
    }
}
