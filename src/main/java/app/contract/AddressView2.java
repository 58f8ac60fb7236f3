/*
 * Declares one view callback that receives a loaded AddressAndShop.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;

public interface AddressView2 extends IView {
    void showAddressDetail(AddressAndShop addressAndShop);
}
