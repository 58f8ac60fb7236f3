/*
 * Model contract loading Shops from a string-keyed parameter map via Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.Shops;

import io.reactivex.Observable;

import java.util.Map;

public interface ShopModel extends IModel {
  Observable<Shops> getShops(Map<String, Object> map);
}
