/*
 * Fills twelve view fields of the home fragment from the source view hierarchy, and unbind sets
 * the same twelve fields back to null. The fields cover a refresh wrapper, root and floating
 * search layouts, location and name text views, two image views, a state layout and the main
 * recycler list. The constructor runs on the UI thread once the layout holding these ids exists,
 * and unbind may succeed only once per binding.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws at bind time, and
    // the message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.topRlFloatSearch = Utils.findRequiredViewAsType(source, R.id.top_rl_float_search, "field 'topRlFloatSearch'", LinearLayout.class);
    target.rlFloatSearch = Utils.findRequiredViewAsType(source, R.id.rl_float_search, "field 'rlFloatSearch'", RelativeLayout.class);
    // vFull is bound as a TextView, so the view under v_full in the layout must be a TextView or a
    // subclass of it.
    target.vFull = Utils.findRequiredViewAsType(source, R.id.v_full, "field 'vFull'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_location_h = Utils.findRequiredViewAsType(source, R.id.tv_location_h, "field 'tv_location_h'", TextView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.tv_shopName3 = Utils.findRequiredViewAsType(source, R.id.tv_shopName3, "field 'tv_shopName3'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the stored reference is dropped first, so a repeated
    // unbind throws just above instead of clearing fields twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_root = null;
    target.topRlFloatSearch = null;
    target.rlFloatSearch = null;
    target.vFull = null;
    target.tv_location = null;
    target.tv_location_h = null;
    target.invite = null;
    target.close = null;
    target.tv_shopName3 = null;
    target.mStateLayout = null;
    target.mRecyclerView = null;
  }
}
