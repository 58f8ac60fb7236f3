/*
 * Connects SearchAllFragment's view fields to the views in a layout and later clears them. The
 * constructor looks up each required id in the source view and assigns it to the matching field,
 * and unbind sets every field back to null.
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

/**
 * @description: 搜索页-搜索所有分类Fragment视图绑定
 */
public class SearchAllFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and set to null there to mark the binding as cleared.
     */
    public SearchAllFragment target;

    @UiThread
    public SearchAllFragment_ViewBinding(SearchAllFragment target, View source) {
        this.target = target;

        // Each lookup is required and typed, so an id missing from the layout or of the wrong view
        // class fails while the fragment is being bound. The error names the field.
        target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'mRecyclerViewTop'", AutoLoadRecyclerView.class);
        target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerView_bottom, "field 'recyclerViewBottom'", AutoLoadRecyclerView.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAllFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared through a local copy.
        this.target = null;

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
