/*
 * MVP contract for address editing: the View is told through addComplete, and the Model returns
 * RxJava Observables for updating, adding, deleting and listing addresses, finding the nearest
 * shop from a position, and querying an order address list.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;
import com.cyvitec.online_store.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AddAddressContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void addComplete();
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<Integer> updateXdAddress(Address address);
        Observable<Integer> addXdAddress(Address address);

        /**
         * Latitude and longitude are passed as strings, not numbers.
         */
        Observable<User> queryXdTheNearestShop(String latitude,String longitude);
        Observable<Integer> deleteXdAddressM(String addressId);
        Observable<List<Address>> queryXdAddressList(boolean isRefresh);
        /**
         * Takes a raw Map, so key and value types are not checked at compile time.
         */
        Observable<AddressToBean> orderAddressList(Map map);
    }
}
