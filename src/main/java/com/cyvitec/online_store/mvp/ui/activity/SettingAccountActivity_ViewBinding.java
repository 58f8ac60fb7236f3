/*
 * Assigns SettingAccountActivity's title bar, three menu rows and the pay-password label from
 * views looked up by id in the source view, and nulls them in unbind. The activity's fields stay
 * null until this constructor runs, and unbind can run only once.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingAccountActivity_ViewBinding implements Unbinder {

  public SettingAccountActivity target;

  /**
   * Each lookup is required and type-checked, so a missing id or a mismatched view class throws
   * with the field name in the message.
   */
  @UiThread
  public SettingAccountActivity_ViewBinding(SettingAccountActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.ll_reset_account_pwd = Utils.findRequiredViewAsType(source, R.id.ll_reset_account_pwd, "field 'll_reset_account_pwd'", LinearLayout.class);
    target.ll_reset_pay_pwd = Utils.findRequiredViewAsType(source, R.id.ll_reset_pay_pwd, "field 'll_reset_pay_pwd'", LinearLayout.class);
    target.ll_cancel_account = Utils.findRequiredViewAsType(source, R.id.ll_cancel_account, "field 'll_cancel_account'", LinearLayout.class);
    // The label is looked up as a TextView; any other view type under that id makes the lookup
    // throw.
    target.tv_reset_pay_pwd = Utils.findRequiredViewAsType(source, R.id.tv_reset_pay_pwd, "field 'tv_reset_pay_pwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAccountActivity target = this.target;
    // A null target marks the bindings as already cleared, so a repeat call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ll_reset_account_pwd = null;
    target.ll_reset_pay_pwd = null;
    target.ll_cancel_account = null;
    target.tv_reset_pay_pwd = null;
  }
}
