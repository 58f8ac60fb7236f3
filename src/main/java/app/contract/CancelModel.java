/*
 * Model contract with two Observable calls: a token-based fetch of CancelReasonBean items, and a
 * submission of an untyped Map emitting CancelSuccessBean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.CancelReasonBean;
import com.cyvitec.online_store.mvp.model.entity.CancelSuccessBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CancelModel extends IModel {
  Observable<List<CancelReasonBean>> getCancelReasons(String token, boolean isUp);
  Observable<CancelSuccessBean> cancelOrder(Map reasonParams, boolean isUp);
}
