/*
 * Binds the three views SaleCancelFragment marks with @BindView from the inflated layout, and
 * clears them again on unbind. The constructor looks each id up in source and assigns the typed
 * view to the fragment's field; unbind drops the target and nulls those fields.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

public class SaleCancelFragment_ViewBinding implements Unbinder {
  public SaleCancelFragment target;

  @UiThread
  public SaleCancelFragment_ViewBinding(SaleCancelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the field in the message.
    target.recyclerViewSale = Utils.findRequiredViewAsType(source, R.id.recyclerView_sale, "field 'recyclerViewSale'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleCancelFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSale = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}
