/*
 * Binds the search screen's views from a layout root into an activity's fields, and sends clicks
 * on five views (cart icon, search icon and three tab containers) to the activity's searchEvent
 * method. The constructor looks up each view by id and fails if a required view is absent or has
 * the wrong type. It keeps the clickable views in its own fields so that unbind can detach their
 * listeners later. unbind nulls the activity's view fields and this object's references, and
 * calling it a second time throws IllegalStateException.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class CommoditySearchActivity_ViewBinding implements Unbinder {
  public CommoditySearchActivity target;

  /**
   * Each of these five View fields holds a click source so unbind can remove its listener.
   */
  public View shoppingCartView;

  public View searchView;

  public View tabDefaultView;

  public View tabSalesView;

  public View tabPriceView;

  @UiThread
  public CommoditySearchActivity_ViewBinding(final CommoditySearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The cart icon is both an assigned field and a click source, so its lookup description names
    // both uses for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'ivShoppingCart' and method 'searchEvent'");
    target.ivShoppingCart = Utils.castView(view, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
    shoppingCartView = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous one's reset
    // has run, so a fast double tap calls searchEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchEvent(clickedView);
      }
    });
    target.tvShoppingCartCount = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_count, "field 'tvShoppingCartCount'", TextView.class);
    target.tvTabDefault = Utils.findRequiredViewAsType(source, R.id.tv_tab_default, "field 'tvTabDefault'", TextView.class);
    target.vTabDefaultLine = Utils.findRequiredView(source, R.id.v_tab_default_line, "field 'vTabDefaultLine'");
    target.tvTabSales = Utils.findRequiredViewAsType(source, R.id.tv_tab_sales, "field 'tvTabSales'", TextView.class);
    target.vTabSalesLine = Utils.findRequiredView(source, R.id.v_tab_sales_line, "field 'vTabSalesLine'");
    target.tvTabPrice = Utils.findRequiredViewAsType(source, R.id.tv_tab_price, "field 'tvTabPrice'", TextView.class);
    target.vTabPriceLine = Utils.findRequiredView(source, R.id.v_tab_price_line, "field 'vTabPriceLine'");
    target.ivTabPrice = Utils.findRequiredViewAsType(source, R.id.iv_tab_price, "field 'ivTabPrice'", ImageView.class);
    // No activity field gets the search icon, and every click source shares one handler, so
    // searchEvent has to tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'searchEvent'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchEvent(clickedView);
      }
    });
    // All three tab containers are wired the same way, and they also route through searchEvent.
    view = Utils.findRequiredView(source, R.id.ll_tab_default, "method 'searchEvent'");
    tabDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_sales, "method 'searchEvent'");
    tabSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_price, "method 'searchEvent'");
    tabPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySearchActivity target = this.target;
    // The null target marks bindings that are already released, which makes a repeated unbind fail
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mSmartRefreshLayout = null;
    target.mStateLayout = null;
    target.mRecyclerView = null;
    target.ivShoppingCart = null;
    target.tvShoppingCartCount = null;
    target.tvTabDefault = null;
    target.vTabDefaultLine = null;
    target.tvTabSales = null;
    target.vTabSalesLine = null;
    target.tvTabPrice = null;
    target.vTabPriceLine = null;
    target.ivTabPrice = null;

    // The anonymous listeners capture the activity, so removing them from views that may outlive
    // it releases that reference.
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    tabDefaultView.setOnClickListener(null);
    tabDefaultView = null;
    tabSalesView.setOnClickListener(null);
    tabSalesView = null;
    tabPriceView.setOnClickListener(null);
    tabPriceView = null;
  }
}
