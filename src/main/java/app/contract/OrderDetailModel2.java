/*
 * Model contract reading an OrderDetailBean by id and cancelling by id, the cancel emitting a
 * NullBean; both take isUpdate.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;

import io.reactivex.Observable;

public interface OrderDetailModel2 extends IModel {
  Observable<OrderDetailBean> getOrderDetail(String id, boolean isUpdate);
  Observable<NullBean> cancelOrder(String id, boolean isUpdate);
}
