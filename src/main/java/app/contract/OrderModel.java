/*
 * Model contract with two calls. One submits an order action as a String plus a flag and emits a
 * NullBean. The other requests orders from a raw Map and emits an OrderAllEntry.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderModel extends IModel {
    /**
     * 提交订单状态请求
     * @return
     */
    Observable<NullBean> submitOrderAction(String parts, boolean isOrderState);

    /**
     * 请求订单信息
     * @return
     */
    Observable<OrderAllEntry> requestOrderAll(Map params, boolean isOrder);
}
