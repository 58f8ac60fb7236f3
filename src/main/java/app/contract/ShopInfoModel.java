/*
 * Model contract loading a ShopInfo from an untyped map via Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.ShopInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface ShopInfoModel extends IModel {
  Observable<ShopInfo> getShopInfo(Map map);
}
