/*
 * View contract reporting either a NullBean result or an error message.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.NullBean;

public interface OrderActionView extends IView {
  void showResult(NullBean nullBean);

  void showError(String message);
}
