/*
 * Binds the recipe detail activity's video player, title bar, list, state layout, the food and
 * step tabs with their underline views, and the collect icon into its fields, and clears them
 * again on unbind. No listener is installed, so unbind only has fields to null.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the recipe detail screen's views; its clicks are set in initData, not bound here.
 */
public class MenuForDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind uses it to refuse a second call.
   */
  public MenuForDetailsActivity target;

  @UiThread
  public MenuForDetailsActivity_ViewBinding(MenuForDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is of another type, so a layout change shows up as soon as the screen binds.
    target.jzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideoPlayerStandard'", JZVideoPlayerStandard.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.rl_food = Utils.findRequiredViewAsType(source, R.id.rl_food, "field 'rl_food'", RelativeLayout.class);
    target.tv_food = Utils.findRequiredViewAsType(source, R.id.tv_food, "field 'tv_food'", TextView.class);
    // food_line and step_line are bound as plain View with no cast, so any view type under those
    // ids is accepted.
    target.food_line = Utils.findRequiredView(source, R.id.food_line, "field 'food_line'");
    target.rl_step = Utils.findRequiredViewAsType(source, R.id.rl_step, "field 'rl_step'", RelativeLayout.class);
    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.step_line = Utils.findRequiredView(source, R.id.step_line, "field 'step_line'");
    target.iv_collector = Utils.findRequiredViewAsType(source, R.id.iv_collector, "field 'iv_collector'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuForDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views, the video player included, be collected with the layout
    // even if the activity object lives on.
    target.jzVideoPlayerStandard = null;
    target.titlebar = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.ll_tab = null;
    target.rl_food = null;
    target.tv_food = null;
    target.food_line = null;
    target.rl_step = null;
    target.tv_step = null;
    target.step_line = null;
    target.iv_collector = null;
  }
}
