/*
 * Binds CancelAccountActivity's public view fields to views found by id in the given root, and
 * clears them again in unbind.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  public CancelAccountActivity target;

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from the layout or the view
    // has a different type, so layout and fields must stay in step.
    target.rl_success = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rl_success'", RelativeLayout.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    // The layout ids et_input_pwd and bt_get_pwd feed fields with different names. Renaming either
    // side requires updating the other.
    target.et_input_verify_code = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'et_input_verify_code'", ClearEditText.class);
    target.bt_get_verify_code = Utils.findRequiredViewAsType(source, R.id.bt_get_pwd, "field 'bt_get_verify_code'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that touches these fields must null-check them, as
    // showError does.
    target.rl_success = null;
    target.tv_complete = null;
    target.titlebar = null;
    target.bt_confirm = null;
    target.tv_mobile = null;
    target.et_input_verify_code = null;
    target.bt_get_verify_code = null;
  }
}
