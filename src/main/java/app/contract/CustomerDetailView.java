/*
 * View contract that shows a CustomerDetailBean and has its own hideLoading3 callback.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CustomerDetailBean;

public interface CustomerDetailView extends IView {
  void showCustomerDetail(CustomerDetailBean customerDetailBean);

  void hideLoading3();
}
