/*
 * Model contract for cart, coupon and order submission calls, each returning an RxJava Observable
 * and taking a trailing showLoading flag. Most cart calls yield a ShopCartInfoEntry, so a view can
 * redraw from any of them in the same way.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.online_store.mvp.model.entity.NullJuanBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.ShopCartInfoEntry;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ShopCartModel2 extends IModel {
    /**
     * Only this cart load takes a user token string; every other cart call here takes a raw Map of
     * parameters.
     */
    Observable<ShopCartInfoEntry> loadCart(String userToken, boolean showLoading);
    Observable<ShopCartInfoEntry> addToCart(Map params, boolean showLoading);
    Observable<ShopCartInfoEntry> updateCart(Map params, boolean showLoading);
    Observable<ShopCartInfoEntry> deleteCart(Map params, boolean showLoading);
    Observable<ShopCartInfoEntry> clearCart(Map params, boolean showLoading);
    Observable<ShopCartInfoEntry> checkCart(Map params, boolean showLoading);
    Observable<PageInfoObj<List<CategoryCommodity>>> loadCategoryCommodity(Map params,boolean showLoading);
    /**
     * Takes its two ids as separate strings instead of a map.
     */
    Observable<NullJuanBean> receiveCoupon(String merchantId,String customerCouponId,boolean showLoading);
    Observable<List<HaveJuanEntity>> loadHaveJuan(boolean showLoading);
    Observable<CreateOrderEntity> submitOrder(Map params,boolean showLoading);
    /**
     * These last five calls share the ShopCartInfoEntry result and a raw Map argument with the
     * cart edits above; in this contract they are told apart only by name.
     */
    Observable<ShopCartInfoEntry> loadCartSummary(Map params, boolean showLoading);
    Observable<ShopCartInfoEntry> loadCartGoods(Map param,boolean showLoading);
    Observable<ShopCartInfoEntry> loadCartCount(Map param,boolean showLoading);
    Observable<ShopCartInfoEntry> loadCartPage(Map param,boolean showLoading);
    Observable<ShopCartInfoEntry> loadCartStatus(Map param,boolean showLoading);
}
