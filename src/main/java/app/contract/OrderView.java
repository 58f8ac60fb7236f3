/*
 * View contract gathering seven callbacks: an OrderDetailBean, a NullPayBean pay result, a PayBean
 * list, a NewOrderBean, a NullBean cancel result, and two distinct string-message error callbacks.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;
import com.cyvitec.online_store.mvp.model.entity.PayBean;

import java.util.List;

public interface OrderView extends IView {

  void showOrderDetail(OrderDetailBean orderDetailBean);

  void showError(String msg);

  void showPayResult(NullPayBean nullPayBean);

  void showPayList(List<PayBean> payBeanList);

  void showNewOrder(NewOrderBean newOrderBean);
  void showCancelResult(NullBean nullBean);
  /**
   * Takes a message string like showError but is a separate callback.
   */
  void showLoadError(String msg);
}
