/*
 * Model contract fetching one PageInfo page of MyCouponEntity items for a MyCouponPageRequest,
 * delivered through an RxJava Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.MyCouponEntity;
import com.cyvitec.online_store.mvp.model.entity.MyCouponPageRequest;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

public interface CouponModel extends IModel {
  Observable<PageInfo<MyCouponEntity>> getMyCoupons(MyCouponPageRequest request);
}
