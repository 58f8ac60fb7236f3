/*
 * View contract with three callbacks: the loaded OrderDetailBean, a load-error message, and a
 * NullBean cancel result.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;

public interface OrderDetailView extends IView {

  void showOrderDetail(OrderDetailBean orderDetailBean);

  void showLoadError(String msg);

  void showCancelResult(NullBean nullBean);
}
