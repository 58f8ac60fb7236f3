/*
 * View contract with one display callback per result type: an AddressAndShop object and an
 * AddressToBean object.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;

public interface AddressHomeView extends IView {
  void showAddressAndShop(AddressAndShop addressAndShop);

  void showAddressTo(AddressToBean addressToBean);
}
