/*
 * View contract for a payment screen with seven callbacks. They deliver an order action as a
 * String with a hasMore flag, a NullBean action result, a NullPayBean payment result, a plain
 * message string, an OrderAllEntry, a NewOrderBean and a list of PayBean payment types.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;
import com.cyvitec.online_store.mvp.model.entity.PayBean;

import java.util.List;

public interface PayView extends IView {

    /**
     * 展示订单状态
     * @param orderAction
     */
    void showActionState(String orderAction, boolean hasMore);

    /**
     * 订单状态
     * @param nullBean
     */
    void showActionResult(NullBean nullBean);

    /**
     * 显示支付结果
     * @param payResult
     */
    void showPayResult(NullPayBean payResult);

    /**
     * Carries message text only, with no result object attached.
     */
    void showActionMessage(String message);

    /**
     * 显示全部订单
     * @param orderAll
     */
    void showOrderAll(OrderAllEntry orderAll);
    /**
     * 显示新订单
     * @param payOrder
     */
    void showNewOrder(NewOrderBean payOrder);
    /**
     * 显示支付类型
     * @param payTypes
     */
    void showPayTypes(List<PayBean> payTypes);
}
