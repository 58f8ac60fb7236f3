/*
 * Binds the search screen's views onto a SearchShopActivity's fields and sends clicks on seven of
 * them to its searchEvent method. The constructor looks up each view in source by id, casts it
 * where the field needs a type, and stores it in the activity. For each clickable view it also
 * keeps the view in a private field here, so unbind can later remove the listener. unbind should
 * run once, after the constructor: it nulls the activity's fields, clears the listeners and drops
 * the activity, and a second call throws.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.cyvitec.online_store.mvp.ui.widget.RecyclerScrollView;

public class SearchShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SearchShopActivity target;

  /**
   * The seven View fields are kept only so unbind can remove their click listeners. The activity's
   * own typed fields for the same views are nulled before that step, so these are the remaining
   * handle.
   */
  private View tvCloseView;

  private View ivBackView;

  private View flCartView;

  private View tvDeleteView;

  private View llTabAllView;

  private View llTabSaleView;

  private View llTabPriceView;

  public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once, cast to the field's type,
    // saved, and then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", AutoFlowLayout.class);
    target.flowHotLayout = Utils.findRequiredViewAsType(source, R.id.flowHotLayout, "field 'flowHotLayout'", AutoFlowLayout.class);
    // The description names both the field and the method, so a failure message shows which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'searchEvent'");
    target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // Every clickable view gets a debouncing listener that forwards to the same searchEvent.
    // searchEvent must therefore tell the views apart by the View it receives, for example by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    // tvLine is bound as a plain View with no cast, so the layout may use any view type for it.
    target.tvLine = Utils.findRequiredView(source, R.id.tvLine, "field 'tvLine'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearEditText.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tvCartNum, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flCart, "field 'flCart' and method 'searchEvent'");
    target.flCart = Utils.castView(view, R.id.flCart, "field 'flCart'", FrameLayout.class);
    flCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'searchEvent'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvTabAll = Utils.findRequiredViewAsType(source, R.id.tvTabAll, "field 'tvTabAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTabAll, "field 'llTabAll' and method 'searchEvent'");
    target.llTabAll = Utils.castView(view, R.id.llTabAll, "field 'llTabAll'", LinearLayout.class);
    llTabAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.tvTabSale = Utils.findRequiredViewAsType(source, R.id.tvTabSale, "field 'tvTabSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTabSale, "field 'llTabSale' and method 'searchEvent'");
    target.llTabSale = Utils.castView(view, R.id.llTabSale, "field 'llTabSale'", LinearLayout.class);
    llTabSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.tvTabPrice = Utils.findRequiredViewAsType(source, R.id.tvTabPrice, "field 'tvTabPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTabPrice, "field 'llTabPrice' and method 'searchEvent'");
    target.llTabPrice = Utils.castView(view, R.id.llTabPrice, "field 'llTabPrice'", LinearLayout.class);
    llTabPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    // The three tab indicator views are bound as plain Views, like tvLine.
    target.vTabAll = Utils.findRequiredView(source, R.id.vTabAll, "field 'vTabAll'");
    target.vTabSale = Utils.findRequiredView(source, R.id.vTabSale, "field 'vTabSale'");
    target.vTabPrice = Utils.findRequiredView(source, R.id.vTabPrice, "field 'vTabPrice'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    // The field name mRecyclerViewTop differs from the id recyclerViewTop. The message quotes the
    // field name.
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'mRecyclerViewTop'", AutoLoadRecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerViewBottom, "field 'recyclerViewBottom'", AutoLoadRecyclerView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.ivPriceSort, "field 'ivPriceSort'", ImageView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
    target.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
  }

  @Override
  public void unbind() {
    SearchShopActivity target = this.target;
    // Reading the target into a local and nulling the field means a second unbind finds null and
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is nulled, so after unbind the activity no longer
    // references the layout's views.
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
    target.llTop = null;
    target.tvTabAll = null;
    target.llTabAll = null;
    target.tvTabSale = null;
    target.llTabSale = null;
    target.tvTabPrice = null;
    target.llTabPrice = null;
    target.vTabAll = null;
    target.vTabSale = null;
    target.vTabPrice = null;
    target.llBottom = null;
    target.llTab = null;
    target.mRecyclerViewTop = null;
    target.recyclerViewBottom = null;
    target.llLike = null;
    target.refreshLayout = null;
    target.llHistory = null;
    target.llNull = null;
    target.tvMessage = null;
    target.ivPriceSort = null;
    target.tvHot = null;
    target.top_line = null;
    target.mScrollView = null;

    // Each listener captures the activity through the final target parameter. Setting the listener
    // to null removes that reference from the view back to the activity.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flCartView.setOnClickListener(null);
    flCartView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llTabAllView.setOnClickListener(null);
    llTabAllView = null;
    llTabSaleView.setOnClickListener(null);
    llTabSaleView = null;
    llTabPriceView.setOnClickListener(null);
    llTabPriceView = null;
  }
}
