/*
 * Connects SettingActivity's view fields to the views inside a given root, looking each one up by
 * its id. Each lookup goes through ButterKnife's findRequiredViewAsType, which fails with an error
 * naming the field when the view is missing or has the wrong type. The constructor fills every
 * field at once. unbind clears all of them along with the stored target and may run only once,
 * because a second call throws. The fields set here match the @BindView fields in SettingActivity
 * one for one.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; that null is how a repeated unbind is detected.
   */
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the error raised when this id cannot be found or
    // cast.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.llCache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    target.tvBtnLogout = Utils.findRequiredViewAsType(source, R.id.tv_btn_logout, "field 'tvBtnLogout'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.llPing = Utils.findRequiredViewAsType(source, R.id.ll_ping, "field 'llPing'", LinearLayout.class);
    target.ll_account_security = Utils.findRequiredViewAsType(source, R.id.ll_account_security, "field 'll_account_security'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, since the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // cleared.
    target.titlebar = null;
    target.llCache = null;
    target.llEvaluate = null;
    target.llAbout = null;
    target.tvBtnLogout = null;
    target.tvCacheSize = null;
    target.llVersion = null;
    target.tvVersionName = null;
    target.llPing = null;
    target.ll_account_security = null;
  }
}
