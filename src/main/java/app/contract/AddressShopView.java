/*
 * View contract receiving an AddressAndShop result and a Shops result through separate display
 * callbacks.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.Shops;

public interface AddressShopView extends IView {
  void showAddressAndShop(AddressAndShop addressAndShop);

  void showShops(Shops shops);
}
