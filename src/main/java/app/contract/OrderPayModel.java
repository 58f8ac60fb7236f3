/*
 * Model contract for paying and listing orders. It repeats the payOrder, checkPayPassword,
 * createOrder and loadPayTypes signatures of OrderDetailModel3, but offers loadOrderList in place
 * of a single order detail load.
 */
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

public interface OrderPayModel extends IModel {
    Observable<NullBean> payOrder(String payInfo, boolean showLoading);
    Observable<NullPayBean> checkPayPassword(String payInfo, boolean showLoading);
    /**
     * Takes a raw Map of parameters and yields the whole OrderAllEntry.
     */
    Observable<OrderAllEntry> loadOrderList(Map params, boolean showLoading);
    Observable<NewOrderBean> createOrder(Map params, boolean showLoading);
    Observable<List<PayBean>> loadPayTypes(boolean showLoading);
}
