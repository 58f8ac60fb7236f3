/*
 * Model contract for a single Observable lookup of AddressToBean by string id.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;

import io.reactivex.Observable;

public interface AddressToModel extends IModel {
  Observable<AddressToBean> getAddressTo(String addressId);
}
