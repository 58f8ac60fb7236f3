/*
 * Mirrors OrderAllContract member for member, including getGoPay, which takes a map and emits a
 * NewOrderBean that successPay accepts. The model's four requests return RxJava Observables, and
 * the view's failure callback takes a message and an isRefresh flag. Because this is a separate
 * interface, implementers of OrderAllContract's types cannot stand in for these.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface OrderDPayContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void successPay(NewOrderBean entry);

        void successData(NullBean bean);

        void successListData(OrderAllEntry entry);

        void successOnce(NullBean bean);

        //网络请求是否成功
        void failData(String msg, boolean isRefresh);
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {
        Observable<NullBean> getOrderCancel(String orderId, boolean isStart);

        Observable<NewOrderBean> getGoPay(Map map, boolean isStart);

        Observable<OrderAllEntry> getOrderList(Map map, boolean isStart);

        Observable<NullBean> getOnceOrder(String orderISON, boolean isStart);
    }
}
