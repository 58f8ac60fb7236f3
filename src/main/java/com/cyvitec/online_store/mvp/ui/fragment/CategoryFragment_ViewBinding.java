/*
 * Binds the category fragment's views from its layout and routes clicks on the two image views to
 * the fragment's onViewClicked through debouncing listeners. The clicked views are kept in fields
 * so unbind can remove their listeners after nulling every view field on the fragment. A binding
 * may be unbound only once.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.CategoryTabView;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
    public CategoryFragment target;

    /**
     * Kept apart from the fragment fields because unbind nulls those first and still needs these
     * views to detach their listeners.
     */
    public View ivImageView;
    public View ivOpenView;

    @UiThread
    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'stickyLayout'", StickyHeaderLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.leftList = Utils.findRequiredViewAsType(source, R.id.left_list, "field 'leftList'", ListView.class);
        // findRequiredView fetches the view untyped, so it can both be cast into the field and be
        // given a click listener.
        View view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onViewClicked'");
        target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        ivImageView = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread's next
        // frame, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both image views share onViewClicked, which receives the clicked view and can
                // tell the two apart by its id.
                target.onViewClicked(v);
            }
        });
        // The rl_tab field is bound to the ll_tab id, so renaming either side must keep this
        // pairing.
        target.rl_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'rl_tab'", RelativeLayout.class);
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.topTab, "field 'mTabView'", CategoryTabView.class);
        // Reuses the local view variable for the second clickable view.
        view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
        target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
        ivOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
        target.vFull = Utils.findRequiredViewAsType(source, R.id.v_full, "field 'vFull'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryFragment target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_title = null;
        target.rl_root = null;
        target.stickyLayout = null;
        target.recyclerView = null;
        target.leftList = null;
        target.iv_image = null;
        target.rl_tab = null;
        target.mTabView = null;
        target.iv_open = null;
        target.mStateLayout = null;
        target.vFull = null;
        target.refreshLayout = null;

        // Removing the listeners drops the anonymous objects that hold target, so the old views no
        // longer keep the fragment alive.
        ivImageView.setOnClickListener(null);
        ivImageView = null;
        ivOpenView.setOnClickListener(null);
        ivOpenView = null;
    }
}
