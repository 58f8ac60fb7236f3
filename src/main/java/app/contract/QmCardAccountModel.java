/*
 * Model contract with one argument-free Observable read of QmCardAccountBean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.QmCardAccountBean;

import io.reactivex.Observable;

public interface QmCardAccountModel extends IModel {
  Observable<QmCardAccountBean> getQmCardAccount();
}
