/*
 * Binds the views of SearchNumFragment. The constructor looks up each view id in the inflated
 * source and assigns it to the matching public field of the fragment. Each lookup fails with an
 * exception if the view is missing or of the wrong type. unbind nulls the same fields and forgets
 * the target.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.online_store.mvp.ui.widget.RecyclerScrollView;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

public class SearchNumFragment_ViewBinding implements Unbinder {
  public SearchNumFragment target;

  @UiThread
  public SearchNumFragment_ViewBinding(SearchNumFragment target, View source) {
    this.target = target;

    // Each lookup casts to the given class, and the quoted field name appears in the error if the
    // view is absent.
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'mRecyclerViewTop'", AutoLoadRecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerViewBottom, "field 'recyclerViewBottom'", AutoLoadRecyclerView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", RecyclerScrollView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNumFragment target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so the fragment holds no view
    // references after unbinding.
    target.mRecyclerViewTop = null;
    target.recyclerViewBottom = null;
    target.llLike = null;
    target.refreshLayout = null;
    target.mScrollView = null;
    target.llNull = null;
    target.tvMessage = null;
    target.mStateLayout = null;
  }
}
