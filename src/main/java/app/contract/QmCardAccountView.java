/*
 * View contract with one callback that displays a QmCardAccountBean.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.QmCardAccountBean;

public interface QmCardAccountView extends IView {
  void showQmCardAccount(QmCardAccountBean qmCardAccountBean);
}
