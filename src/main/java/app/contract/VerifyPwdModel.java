/*
 * Model contract verifying a password string, emitting VerifyPayPwdBean through an Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.Observable;

public interface VerifyPwdModel extends IModel {
  Observable<VerifyPayPwdBean> verifyPayPassword(String password);
}
