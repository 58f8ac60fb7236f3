/*
 * View contract reporting a boolean pay-password state or an error.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface PayPwdView extends IView {
  void showPayPwdState(boolean isPayPwd);

  void showError(String msg);
}
