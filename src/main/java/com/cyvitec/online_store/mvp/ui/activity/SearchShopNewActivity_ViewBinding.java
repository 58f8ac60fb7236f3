/*
 * Binds the views of SearchShopNewActivity's layout onto the activity's fields and routes taps on
 * the close, back, cart and delete views to its searchEvent method. The constructor looks up each
 * required view by id and casts it to the field's type. For the four clickable views it also keeps
 * a reference here, so that unbind can detach their listeners later. unbind must run at most once:
 * it clears the target, nulls every bound field and removes the four click listeners, and a second
 * call throws IllegalStateException.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.cyvitec.online_store.mvp.ui.widget.NoScrollViewPager;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

public class SearchShopNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  public SearchShopNewActivity target;

  /**
   * The four view fields hold the clickable views apart from the activity's own fields, so unbind
   * can still remove their listeners after nulling those fields.
   */
  public View viewTvClose;

  public View viewIvBack;

  public View viewFlCart;

  public View viewTvDelete;

  @UiThread
  public SearchShopNewActivity_ViewBinding(final SearchShopNewActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flowLayout'", AutoFlowLayout.class);
    target.flowHotLayout = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flowHotLayout'", AutoFlowLayout.class);
    // Required lookup. The description string names both the field and the click method, and it
    // appears in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'searchEvent'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    viewTvClose = view;
    // The debouncing listener collapses rapid repeat taps into one call. Each of the four
    // clickable views passes the tapped view to the same searchEvent method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    // tvLine and top_line are bound as plain View, so no cast is needed.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'flCart' and method 'searchEvent'");
    target.flCart = Utils.castView(view, R.id.fl_cart, "field 'flCart'", FrameLayout.class);
    viewFlCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'searchEvent'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    // The field llBottom is bound to the ll_no_data id, not to an id named after the field.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llBottom'", LinearLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopNewActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.flowHotLayout = null;
    target.tvClose = null;
    target.ivBack = null;
    target.tvLine = null;
    target.edtSearch = null;
    target.tvCartNum = null;
    target.flCart = null;
    target.tvDelete = null;
    target.flSearch = null;
    target.llBottom = null;
    target.mStateLayout = null;
    target.llHistory = null;
    target.tvHot = null;
    target.top_line = null;
    target.mRecyclerView = null;
    target.mViewPager = null;

    // Removing the listeners means the views no longer reference the anonymous listeners that
    // capture the activity.
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewFlCart.setOnClickListener(null);
    viewFlCart = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
