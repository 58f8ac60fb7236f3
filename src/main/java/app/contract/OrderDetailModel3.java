/*
 * Model contract that loads one order's detail by id, pays, checks a pay password, lists pay types
 * and creates an order. Each call returns an RxJava Observable and takes the same trailing
 * showLoading flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;
import com.cyvitec.online_store.mvp.model.entity.PayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderDetailModel3 extends IModel {
    Observable<OrderDetailBean> loadOrderDetail(String orderId, boolean showLoading);
    /**
     * payOrder and checkPayPassword both take the payment data as one string, yet return different
     * types, NullBean and NullPayBean.
     */
    Observable<NullBean> payOrder(String payInfo, boolean showLoading);
    Observable<NullPayBean> checkPayPassword(String payInfo, boolean showLoading);
    Observable<List<PayBean>> loadPayTypes(boolean showLoading);
    /**
     * A raw Map is used, so key and value types are not checked at compile time.
     */
    Observable<NewOrderBean> createOrder(Map params, boolean showLoading);
}
