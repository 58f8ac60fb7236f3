/*
 * Binds the shopping-cart fragment's views to its fields and routes five of them (select-all, get
 * coupons, delete, discount and settlement) to the fragment's onViewClicked. Each view is found by
 * id in the source view and cast to its field's type, failing with the quoted description if it is
 * missing or of the wrong type. The five clickable views are also kept in fields here, so unbind
 * can detach their listeners after it has nulled the fragment's fields. A binding may be unbound
 * at most once.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.MoneyTextView;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; while it is non-null, the bindings are live.
     */
    public ShopCartFragment target;

    /**
     * These references are kept apart from the fragment's fields because unbind clears those
     * fields first and still needs these views to remove the listeners.
     */
    public View viewSelectAll;
    public View viewGetCoupons;
    public View viewDelete;
    public View viewDiscount;
    public View viewSettlement;

    @UiThread
    public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
        this.target = target;

        // Reused for each clickable lookup: findRequiredView fetches the view, castView checks its
        // type for the field, and the same instance is stored and given the listener.
        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivSelectAll, "field 'ivSelectAll' and method 'onViewClicked'");
        target.ivSelectAll = Utils.castView(view, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
        viewSelectAll = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled on the main thread, so a quick double tap runs onViewClicked once. All five
        // clickable views share onViewClicked and pass in the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", MoneyTextView.class);
        target.tvSubtractPrice = Utils.findRequiredViewAsType(source, R.id.tvSubtractPrice, "field 'tvSubtractPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvGetCoupons, "field 'tvGetCoupons' and method 'onViewClicked'");
        target.tvGetCoupons = Utils.castView(view, R.id.tvGetCoupons, "field 'tvGetCoupons'", TextView.class);
        viewGetCoupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.vFull = Utils.findRequiredViewAsType(source, R.id.vFull, "field 'vFull'", TextView.class);
        target.tvTitleTips = Utils.findRequiredViewAsType(source, R.id.tvTitleTips, "field 'tvTitleTips'", TextView.class);
        // The layout id ll_discount is bound to the field llDiscount, and the description names
        // the Java field, so an error message points at that field.
        view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onViewClicked'");
        target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        viewDiscount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSettlement, "field 'tvSettlement' and method 'onViewClicked'");
        target.tvSettlement = Utils.castView(view, R.id.tvSettlement, "field 'tvSettlement'", TextView.class);
        viewSettlement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartFragment target = this.target;
        // Throwing on a second call also keeps the listener removal below from running on view
        // fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.ivSelectAll = null;
        target.tvTotalAmount = null;
        target.tvSubtractPrice = null;
        target.tvGetCoupons = null;
        target.tvDelete = null;
        target.rlBottom = null;
        target.mStateLayout = null;
        target.mSmartRefreshLayout = null;
        target.vFull = null;
        target.tvTitleTips = null;
        target.llDiscount = null;
        target.tvSettlement = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment, so the
        // views no longer hold it through a click handler.
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
        viewGetCoupons.setOnClickListener(null);
        viewGetCoupons = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewDiscount.setOnClickListener(null);
        viewDiscount = null;
        viewSettlement.setOnClickListener(null);
        viewSettlement = null;
    }
}
