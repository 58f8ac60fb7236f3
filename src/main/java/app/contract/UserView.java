/*
 * View contract that shows a User or a toast message string.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.User;

public interface UserView extends IView {
  void showUser(User user);

  void showToast(String msg);
}
