/*
 * Sets the fragment's RecyclerView field from the inflated layout and clears it on unbind. A
 * second unbind throws IllegalStateException.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;

public class HomeCommodityFragment_ViewBinding implements Unbinder {
  private HomeCommodityFragment target;

  public HomeCommodityFragment_ViewBinding(HomeCommodityFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_commodity_mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeCommodityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
