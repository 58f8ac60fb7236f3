/*
 * Wires LoginActivity's layout into its fields and click handler. The constructor looks up each
 * required view under source by id and casts it into the matching field of target. For each
 * clickable view it also keeps the view in a field of this class and routes its clicks to
 * target.onViewClicked. unbind reverses this: it nulls the target's view fields, detaches every
 * listener and drops the kept views. The constructor must run first, and unbind works only once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.cyvitec.online_store.mvp.ui.widget.NoScrollViewPager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  public LoginActivity target;

  /**
   * Holds the seven views that received click listeners here, so unbind can detach them later;
   * agreementView and forgetPwdView are the only references this class keeps to those two views,
   * since target has no fields for them.
   */
  public View btnSureView;
  public View tvVoiceView;
  public View llWxLoginView;
  public View llCodeLoginView;
  public View llPwdLoginView;
  public View agreementView;
  public View forgetPwdView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the quoted
    // description names the field and method in that error; castView then fails if the view is not
    // a Button.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    // All seven listeners call the same target.onViewClicked, so the activity must tell the clicks
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.rv_input = Utils.findRequiredViewAsType(source, R.id.rv_input, "field 'rv_input'", NoScrollViewPager.class);
    target.et_input_mobile = Utils.findRequiredViewAsType(source, R.id.et_input_mobile, "field 'et_input_mobile'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tv_voice' and method 'onViewClicked'");
    target.tv_voice = Utils.castView(view, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_ts = Utils.findRequiredViewAsType(source, R.id.rl_ts, "field 'rl_ts'", RelativeLayout.class);
    target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", LinearLayout.class);
    target.tv_third_login = Utils.findRequiredViewAsType(source, R.id.tv_third_login, "field 'tv_third_login'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'llWxLogin' and method 'onViewClicked'");
    target.llWxLogin = Utils.castView(view, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
    llWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code_login, "field 'llCodeLogin' and method 'onViewClicked'");
    target.llCodeLogin = Utils.castView(view, R.id.ll_code_login, "field 'llCodeLogin'", LinearLayout.class);
    llCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd_login, "field 'llPwdLogin' and method 'onViewClicked'");
    target.llPwdLogin = Utils.castView(view, R.id.ll_pwd_login, "field 'llPwdLogin'", LinearLayout.class);
    llPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.cbox = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'cbox'", CheckBox.class);
    // The user-agreement and forgot-password views are bound only for clicks, with no field on
    // target, so their descriptions mention just the method.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and this.target is nulled before anything else, so a repeated
    // unbind fails at the check instead of clearing fields twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field on the activity stops it from holding its old views after unbinding.
    target.btn_sure = null;
    target.titlebar = null;
    target.rv_input = null;
    target.et_input_mobile = null;
    target.tv_voice = null;
    target.rl_ts = null;
    target.ll_agreement = null;
    target.tv_third_login = null;
    target.llWxLogin = null;
    target.llCodeLogin = null;
    target.llPwdLogin = null;
    target.tvPrompt = null;
    target.cbox = null;

    // Every anonymous listener captures target, so each one is removed and its view dropped;
    // otherwise the views would keep the activity reachable.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvVoiceView.setOnClickListener(null);
    tvVoiceView = null;
    llWxLoginView.setOnClickListener(null);
    llWxLoginView = null;
    llCodeLoginView.setOnClickListener(null);
    llCodeLoginView = null;
    llPwdLoginView.setOnClickListener(null);
    llPwdLoginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
