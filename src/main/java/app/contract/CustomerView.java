/*
 * View contract showing a CustomerBean, with a separate hideLoading2 callback.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CustomerBean;

public interface CustomerView extends IView {
  void showCustomer(CustomerBean customer);

  void hideLoading2();
}
