package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;

/**
 * View for order actions, matching OrderModel.
 */
public interface OrderView2 extends IView {
    /**
     * 订单状态
     * @param s
     * @param isRefresh
     */
    void showActionState(String s, boolean isRefresh);

    /**
     * 订单状态
     * @param headerBean
     */
    void showActionResult(NullBean headerBean);

    /**
     * 订单信息
     * @param entry
     */
    void showOrderAll(OrderAllEntry entry);
}
