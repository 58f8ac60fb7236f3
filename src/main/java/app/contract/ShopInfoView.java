/*
 * View contract with one callback that displays a ShopInfo.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.ShopInfo;

public interface ShopInfoView extends IView {
  void showShopInfo(ShopInfo shopInfo);
}
