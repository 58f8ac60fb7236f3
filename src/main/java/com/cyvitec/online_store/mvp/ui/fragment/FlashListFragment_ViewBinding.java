/*
 * Looks up a fragment's three views under the source view and assigns each to a fragment field: a
 * loading recycler list, its pull-to-refresh wrapper and an empty-state layout. unbind later sets
 * those fields back to null.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.AutoLoadRecyclerView;

public class FlashListFragment_ViewBinding implements Unbinder {
  public FlashListFragment target;

  @UiThread
  public FlashListFragment_ViewBinding(FlashListFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class throws here, naming the
    // quoted field.
    target.recyclerViewFlash = Utils.findRequiredViewAsType(source, R.id.recyclerview_flash, "field 'recyclerViewFlash'", AutoLoadRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashListFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFlash = null;
    target.refreshLayout = null;
    target.llNull = null;
  }
}
