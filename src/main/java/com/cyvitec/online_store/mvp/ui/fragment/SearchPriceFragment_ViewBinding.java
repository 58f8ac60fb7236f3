/*
 * Binds the search-price fragment's eight layout views to its fields and clears them again. The
 * constructor looks up each view by id in the inflated source view and casts it to the field's
 * type. It fails with the quoted field name if a view is missing or is of another type. unbind
 * sets every one of those fields back to null.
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

public class SearchPriceFragment_ViewBinding implements Unbinder {
    /**
     * target becomes null after unbind, and that is how a second unbind is detected.
     */
    public SearchPriceFragment target;

    @UiThread
    public SearchPriceFragment_ViewBinding(SearchPriceFragment target, View source) {
        this.target = target;

        target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTop, "field 'mRecyclerViewTop'", AutoLoadRecyclerView.class);
        target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerViewBottom, "field 'recyclerViewBottom'", AutoLoadRecyclerView.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPriceFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding its old views after they are gone,
        // even if the fragment object itself lives on.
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
