/*
 * Binds DiscoveryCollectorActivity's pull-to-load list and title bar to views looked up by id in a
 * source view, and nulls both fields on unbind. The constructor is marked to run on the UI thread.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class DiscoveryCollectorActivity_ViewBinding implements Unbinder {
  public DiscoveryCollectorActivity target;

  @UiThread
  public DiscoveryCollectorActivity_ViewBinding(DiscoveryCollectorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and uses the
    // quoted field name in the message.
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryCollectorActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mPullLoadMoreRecyclerView = null;
    target.titlebar = null;
  }
}
