/*
 * Binds the card list fragment's four views from its inflated layout and clears them again on
 * unbind. Each lookup throws an exception naming the field if the id is missing or the view has a
 * different type.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

public class CardListPagerFragment_ViewBinding implements Unbinder {
    public CardListPagerFragment target;

    @UiThread
    public CardListPagerFragment_ViewBinding(CardListPagerFragment target, View source) {
        this.target = target;

        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardListPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        // Nulls the fragment's view fields so they no longer keep the destroyed view hierarchy
        // reachable.
        target.amount = null;
        target.stateLayout = null;
        target.recyclerView = null;
        target.smartRefresh = null;
    }
}
