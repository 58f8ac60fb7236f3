/*
 * Model contract exposing two RxJava Observable reads, one parameterised by a string-keyed map and
 * one with no input.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;

import io.reactivex.Observable;

import java.util.Map;

public interface AddressHomeModel extends IModel {
  Observable<AddressAndShop> getAddressAndShop(Map<String, Object> map);

  Observable<AddressToBean> getAddressTo();
}
