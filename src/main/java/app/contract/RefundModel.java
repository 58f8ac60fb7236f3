/*
 * Model contract for refunds in which each call returns an RxJava Observable and takes an
 * isRefresh flag. An order id selects refund info, refund items, the AllTuiEntity and a
 * cancellation. A raw Map carries the refund action, and the reason list takes no other input.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.AllTuiEntity;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.ReasonBean;
import com.cyvitec.online_store.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.online_store.mvp.model.entity.RefundItems;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface RefundModel extends IModel {

    Observable<RefundInfoEntity> requestRefundInfo(String orderId, boolean isRefresh);

    Observable<List<RefundItems>> requestRefundItems(String orderId, boolean isRefresh);

    Observable<List<ReasonBean>> requestReasons(boolean isRefresh);

    Observable<NullBean> requestRefundAction(Map params, boolean isRefresh);

    Observable<AllTuiEntity> requestAllTui(String orderId, boolean isRefresh);

    Observable<NullBean> requestRefundCancel(String orderId, boolean isRefresh);
}
