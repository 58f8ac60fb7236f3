/*
 * Model contract with two map-parameterised Observable reads, one emitting an AddressAndShop
 * result and one emitting a Shops result.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.Shops;

import io.reactivex.Observable;

import java.util.Map;

public interface AddressShopModel extends IModel {
  Observable<AddressAndShop> getAddressAndShop(Map<String, Object> map);

  Observable<Shops> getShops(Map<String, Object> map);
}
