package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;
import com.cyvitec.online_store.mvp.model.entity.PayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Model for orders and payment; every call except fetchPayTypes takes an order id or params, and
 * every call takes isRefresh.
 */
public interface PayModel2 extends IModel {
    /**
     * 请求订单状态
     * @param id
     * @param isRefresh
     * @return
     */
    Observable<NullBean> requestOrderAction(String id, boolean isRefresh);
    /**
     * 请求支付状态
     * @param id
     * @param isRefresh
     * @return
     */
    Observable<NullPayBean> requestPaymentStatus(String id, boolean isRefresh);
    /**
     * 请求订单列表
     * @param params
     * @param isRefresh
     * @return
     */
    Observable<OrderAllEntry> requestOrderList(Map params, boolean isRefresh);

   /**
    * 请求新订单
    * @param params
    * @param isRefresh
    * @return
    */
    Observable<NewOrderBean> requestNewOrder(Map params, boolean isRefresh);
    /**
     * 获取支付类型
     * @param isRefresh
     * @return
     */
    Observable<List<PayBean>> fetchPayTypes(boolean isRefresh);
}
