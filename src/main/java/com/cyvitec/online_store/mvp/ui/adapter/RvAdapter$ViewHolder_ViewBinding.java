/*
 * Binds the rv_item RecyclerView and the vBottom view of an order-group row onto a
 * RvAdapter.ViewHolder, failing if either id is missing or rv_item is not a RecyclerView. unbind
 * nulls both fields and throws on a second call.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;

public class RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvAdapter.ViewHolder target;

  public RvAdapter$ViewHolder_ViewBinding(RvAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field rvItemItem is filled from the id rv_item, and the message quotes the field's name.
    target.rvItemItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItemItem'", RecyclerView.class);
    target.vBottom = Utils.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
  }

  @Override
  public void unbind() {
    RvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemItem = null;
    target.vBottom = null;
  }
}
