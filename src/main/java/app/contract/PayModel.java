/*
 * Model contract submitting a payment from an untyped map, emitting a NullBean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.NullBean;

import io.reactivex.Observable;

import java.util.Map;

public interface PayModel extends IModel {
  Observable<NullBean> submitPayment(Map map, boolean updateDB);
}
