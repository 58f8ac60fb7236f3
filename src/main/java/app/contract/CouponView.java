/*
 * One view callback delivering MyCouponEntity items with isRefresh and hasNextPage flags.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.MyCouponEntity;

import java.util.List;

public interface CouponView extends IView {
  void showCoupons(boolean isRefresh, List<MyCouponEntity> couponEntityList, boolean hasNextPage);
}
