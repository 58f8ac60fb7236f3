/*
 * Model contract covering address records: loading the list, adding, deleting by string id and
 * updating, each write emitting an Integer, plus a lookup taking an untyped Map.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 通讯录列表模型
 */

public interface AddressModel extends IModel {
    Observable<List<Address>> loadAddressList(boolean updateDB);

    Observable<Integer> addAddress(Address address);

    Observable<Integer> deleteAddress(String id);

    Observable<Integer> updateAddress(Address address);
    Observable<AddressToBean> getAddressTo(Map params);
}
