/*
 * View contract with one callback that displays a Shops result.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.Shops;

public interface ShopView extends IView {
  void showShops(Shops shops);
}
