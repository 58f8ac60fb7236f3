/*
 * Binds the UserFragment views: the constructor looks up each view by its id in the given root and
 * stores it in the matching fragment field, and unbind sets all of them back to null. Unbind can
 * run only once.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the UserFragment views named by its @BindView fields. The fragment sets its own click
 * listeners (initHeaderView / initListeners), so nothing is routed here.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a second unbind is detected.
   */
  public UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type, so a layout change that drops one of these ids fails here.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The field name and the id differ here and in the following lines; the string only names the
    // field in the error message.
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.fragment_user_cl_title_bar, "field 'cl_title'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.fragment_user_rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_title_color = Utils.findRequiredViewAsType(source, R.id.fragment_use_rl_title_color, "field 'rl_title_color'", RelativeLayout.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.fragment_user_iv_news, "field 'iv_message'", ImageView.class);
    target.iv_qrCode = Utils.findRequiredViewAsType(source, R.id.fragment_user_iv_qrCode, "field 'iv_qrCode'", ImageView.class);
    target.fragment_user_tv_Setting = Utils.findRequiredViewAsType(source, R.id.fragment_user_tv_Setting, "field 'fragment_user_tv_Setting'", ImageView.class);
    target.tv_redPoint = Utils.findRequiredViewAsType(source, R.id.tv_main_red_point, "field 'tv_redPoint'", TextView.class);
    target.vFull = Utils.findRequiredViewAsType(source, R.id.v_full, "field 'vFull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind throws instead of clearing fields that belong to a later binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field keeps the fragment from holding views after its view is destroyed.
    target.mSmartRefreshLayout = null;
    target.cl_title = null;
    target.mRecyclerView = null;
    target.rl_title = null;
    target.rl_title_color = null;
    target.iv_message = null;
    target.iv_qrCode = null;
    target.fragment_user_tv_Setting = null;
    target.tv_redPoint = null;
    target.vFull = null;
  }
}
