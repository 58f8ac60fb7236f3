/*
 * Model contract that loads an AddressAndShop from a map of request parameters.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderAddressModel extends IModel {
    /**
     * Despite the parameter name, the argument is a whole map of keyed values, not a single id.
     */
    Observable<AddressAndShop> loadAddress(Map<String,Object> orderId);
}
