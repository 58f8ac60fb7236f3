/*
 * Model contract with one call that returns a list of Shop for a given city number and city name.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.Shop;

import io.reactivex.Observable;

import java.util.List;

public interface ShopListModel2 extends IModel {
    /**
     * 获取店铺列表
     * @param cityNo
     * @param cityName
     * @return
     */
    Observable<List<Shop>> fetchShops(String cityNo, String cityName);
}
