/*
 * Model contract for order actions and cancellation. An action request and a cancel request each
 * take a String plus a flag and emit a NullBean. Order details come from a raw Map and are emitted
 * as an OrderAllEntry.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderCancelModel extends IModel {
    /**
     * 提交订单状态请求
     * @return
     */
    Observable<NullBean> submitOrderAction(String cancel, boolean isOrderState);

    /**
     * 请求订单信息
     * @return
     */
    Observable<OrderAllEntry> requestOrderAll(Map params, boolean isOrder);

    Observable<NullBean> requestOrderCancel(String cancel, boolean isCancel);
}
