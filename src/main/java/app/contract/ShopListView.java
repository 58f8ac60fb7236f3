/*
 * View contract with one callback that receives the loaded list of Shop.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.Shop;

import java.util.List;

public interface ShopListView extends IView{
    /**
     * 展示店铺列表
     * @param shopList
     */
    void showShops(List<Shop>shopList);
}
