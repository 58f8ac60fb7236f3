/*
 * Connects FlashSaleActivity's fields to views found in the inflated layout and sends clicks on
 * the back and cart views to searchEvent. The constructor fills every bound field, and unbind
 * releases them. Each lookup is required, so a missing view or a wrong type fails at once with a
 * message naming the field.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

public class FlashSaleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A second unbind call therefore throws.
     */
    public FlashSaleActivity target;

    /**
     * The two clickable views are kept separately so that unbind can detach their listeners after
     * the target's fields are cleared.
     */
    public View ivBackView;
    public View flCartView;

    @UiThread
    public FlashSaleActivity_ViewBinding(final FlashSaleActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup either returns a view cast to the field's type or throws. The
        // message names the field, and for the clickable views the method as well.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'mRecyclerView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'searchEvent'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener lets a quick double tap produce only one searchEvent call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchEvent(p0);
            }
        });
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_cart, "field 'flCart' and method 'searchEvent'");
        target.flCart = Utils.castView(view, R.id.fl_cart, "field 'flCart'", FrameLayout.class);
        flCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchEvent(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The layout id tv_null is bound to the LinearLayout field llNull.
        target.llNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'llNull'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
    }

    /**
     * Clears every bound field on the activity and removes the click listeners, so the detached
     * views no longer call searchEvent.
     */
    @Override
    @CallSuper
    public void unbind() {
        FlashSaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.viewPager = null;
        target.ivBack = null;
        target.tvCartNum = null;
        target.flCart = null;
        target.tvTitle = null;
        target.llNull = null;
        target.llTop = null;
        target.mStateLayout = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        flCartView.setOnClickListener(null);
        flCartView = null;
    }
}
