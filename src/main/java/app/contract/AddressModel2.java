/*
 * Declares one model call that turns a parameter map into an RxJava Observable of AddressAndShop.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;

import io.reactivex.Observable;

import java.util.Map;

public interface AddressModel2 extends IModel {
    Observable<AddressAndShop> fetchAddressShop(Map<String, Object> params);
}
