/*
 * Binds three views of OrderDEvaluateFragment by id from the source view: its list, its refresh
 * layout and its state layout. unbind nulls those fields again so the fragment stops holding the
 * views, and a second unbind throws.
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

public class OrderDEvaluateFragment_ViewBinding implements Unbinder {

    public OrderDEvaluateFragment target;

    @UiThread
    public OrderDEvaluateFragment_ViewBinding(OrderDEvaluateFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent from source or the view has another type; the
        // quoted string names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.order_dpay_state_layout, "field 'mStateLayout'", StateLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderDEvaluateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any repeat unbind hits the throw above.
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.mStateLayout = null;
    }
}
