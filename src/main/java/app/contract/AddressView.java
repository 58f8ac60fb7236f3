/*
 * View contract with two display callbacks: one receives a combined AddressAndShop result, the
 * other an AddressToBean address on its own.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;

public interface AddressView extends IView{
    /**
     * 展示地址和店铺
     * @param address
     */
    void showAddressShop(AddressAndShop address);
    /**
     * 展示地址
     * @param address
     */
    void showAddress(AddressToBean address);
}
