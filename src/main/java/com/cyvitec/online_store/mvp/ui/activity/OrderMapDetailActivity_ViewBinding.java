/*
 * Looks up OrderMapDetailActivity's title bar, list and state layout in the inflated root and
 * stores them in the activity's fields. unbind clears the same three fields.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/** Binds the OrderMapDetailActivity screen's views (its clicks are set in code). */
public class OrderMapDetailActivity_ViewBinding implements Unbinder {
  public OrderMapDetailActivity target;

  @UiThread
  public OrderMapDetailActivity_ViewBinding(OrderMapDetailActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // The field names differ from the ids: mRecyclerView is refresh_recyclerview and mStateLayout
    // is refresh_state_layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.refresh_state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMapDetailActivity target = this.target;
    // unbind works only once: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the views after unbind.
    target.titlebar = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;
  }
}
