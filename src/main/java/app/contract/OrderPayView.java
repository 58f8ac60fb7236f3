/*
 * View contract that receives the results of the OrderPayModel calls: pay detail, order list,
 * payment, pay types, a new order, and an error message.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;
import com.cyvitec.online_store.mvp.model.entity.PayBean;

import java.util.List;

public interface OrderPayView extends IView {
    void showErrorMessage(String error);
    void showPayDetail(NullPayBean nullPayBean);
    void showOrderList(OrderAllEntry allEntry);
    void showPayOrder(NullBean nullBean);
    void showPayTypes(List<PayBean> payTypes);
    /**
     * Receives the checked password string together with a boolean verdict, unlike showPayDetail,
     * which receives a NullPayBean.
     */
    void showCheckResult(String pwd, boolean result);
    void showNewOrderDetail(NewOrderBean orderDetail);
}
