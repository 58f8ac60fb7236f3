/*
 * Binds the nested RecyclerView of a refund group row to its holder field, throwing if the layout
 * lacks rv_item_item or it is not a RecyclerView. Unbind nulls the field and works once; a second
 * call throws because the target is already cleared.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;

public class RefundParentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RefundParentAdapter.ViewHolder target;

  @UiThread
  public RefundParentAdapter$ViewHolder_ViewBinding(RefundParentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rvItemItem = Utils.findRequiredViewAsType(source, R.id.rv_item_item, "field 'rvItemItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundParentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemItem = null;
  }
}
