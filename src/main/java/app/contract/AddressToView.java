/*
 * View contract with one callback that displays an AddressToBean result.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;

public interface AddressToView extends IView {
  void showAddressTo(AddressToBean addressToBean);
}
