/*
 * Wires the views of a coupon-use screen into fields of a CouponUseActivity and sends clicks from
 * five of them to that activity's onViewClicked, under ButterKnife's Unbinder contract. The
 * constructor finds each id inside the inflated source, casts the view to the field's type and
 * assigns it to the target. The clickable views are also kept in this class's own fields. unbind
 * reverses this and may run only once.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

public class CouponUseActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind call is detected.
   */
  public CouponUseActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other View fields below
   * serve the same purpose for their views.
   */
  public View ivBackView;

  public View ivShoppingCartView;

  public View llTabAllView;

  public View llTabSalesVolumeView;

  public View llTabPriceView;

  @UiThread
  public CouponUseActivity_ViewBinding(final CouponUseActivity target, View source) {
    this.target = target;

    // A shared local: each clickable view is found once, cast into its field, kept and given a
    // listener before the next lookup reuses it.
    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the
    // layout lacks the id, so a missing view fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // step, then passes the view on. onViewClicked must tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call, and nothing is kept here for
    // them.
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_shoppingCart, "field 'iv_shoppingCart' and method 'onViewClicked'");
    target.iv_shoppingCart = Utils.castView(view, R.id.iv_shoppingCart, "field 'iv_shoppingCart'", ImageView.class);
    ivShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_redPoint = Utils.findRequiredViewAsType(source, R.id.tv_redPoint, "field 'tv_redPoint'", TextView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_all, "field 'll_tab_all' and method 'onViewClicked'");
    target.ll_tab_all = Utils.castView(view, R.id.ll_tab_all, "field 'll_tab_all'", LinearLayout.class);
    llTabAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tab_all = Utils.findRequiredViewAsType(source, R.id.tv_tab_all, "field 'tv_tab_all'", TextView.class);
    target.iv_tab_all = Utils.findRequiredViewAsType(source, R.id.iv_tab_all, "field 'iv_tab_all'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_salesVolume, "field 'll_tab_salesVolume' and method 'onViewClicked'");
    target.ll_tab_salesVolume = Utils.castView(view, R.id.ll_tab_salesVolume, "field 'll_tab_salesVolume'", LinearLayout.class);
    llTabSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tab_salesVolume = Utils.findRequiredViewAsType(source, R.id.tv_tab_salesVolume, "field 'tv_tab_salesVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_price, "field 'll_tab_price' and method 'onViewClicked'");
    target.ll_tab_price = Utils.castView(view, R.id.ll_tab_price, "field 'll_tab_price'", LinearLayout.class);
    llTabPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tab_price = Utils.findRequiredViewAsType(source, R.id.tv_tab_price, "field 'tv_tab_price'", TextView.class);
    target.iv_sort_price = Utils.findRequiredViewAsType(source, R.id.iv_sort_price, "field 'iv_sort_price'", ImageView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.v_tabLine = Utils.findRequiredView(source, R.id.v_tabLine, "field 'v_tabLine'");
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The layout id and the field name differ here; the description names the field, which is what
    // an error would report.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUseActivity target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view hierarchy be released even if the activity
    // object outlives it.
    target.iv_back = null;
    target.iv_search = null;
    target.et_search = null;
    target.iv_shoppingCart = null;
    target.tv_redPoint = null;
    target.ll_tab = null;
    target.ll_tab_all = null;
    target.tv_tab_all = null;
    target.iv_tab_all = null;
    target.ll_tab_salesVolume = null;
    target.tv_tab_salesVolume = null;
    target.ll_tab_price = null;
    target.tv_tab_price = null;
    target.iv_sort_price = null;
    target.v_tabLine = null;
    target.mStateLayout = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // The anonymous listeners hold the activity, so detaching them breaks the path from the views
    // back to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShoppingCartView.setOnClickListener(null);
    ivShoppingCartView = null;
    llTabAllView.setOnClickListener(null);
    llTabAllView = null;
    llTabSalesVolumeView.setOnClickListener(null);
    llTabSalesVolumeView = null;
    llTabPriceView.setOnClickListener(null);
    llTabPriceView = null;
  }
}
