/*
 * View contract with a single callback that receives the loaded AddressAndShop result.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;

public interface AddressShopView2 extends IView {

    void showAddressShop(AddressAndShop addressAndShop);

}
