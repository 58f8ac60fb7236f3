/*
 * Assigns SetPayPwdActivity's view fields from views looked up by id in a source view, and clears
 * them again in unbind. The activity's fields stay null until this constructor runs, and unbind
 * may be called only once.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SetPayPwdActivity_ViewBinding implements Unbinder {

  public SetPayPwdActivity target;

  /**
   * Every lookup is required: a missing id or a wrong view type makes Utils throw, with the field
   * name in the message.
   */
  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobile'", ClearEditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'confirm'", ClearEditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'verifyCode'", ClearEditText.class);
    target.sendCode = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'sendCode'", Button.class);
    target.inconsistentPasswords = Utils.findRequiredViewAsType(source, R.id.tvHint1, "field 'inconsistentPasswords'", TextView.class);
    target.sendCodeHint = Utils.findRequiredViewAsType(source, R.id.tv_send_code_hint, "field 'sendCodeHint'", TextView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
    // The two lines are looked up as plain View, so no type check applies.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPwdActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the null check in showHint keeps late countdown callbacks from touching
    // the send-code button.
    target.titlebar = null;
    target.mobile = null;
    target.confirm = null;
    target.verifyCode = null;
    target.sendCode = null;
    target.inconsistentPasswords = null;
    target.sendCodeHint = null;
    target.btn_sure = null;
    target.line1 = null;
    target.line2 = null;
  }
}
