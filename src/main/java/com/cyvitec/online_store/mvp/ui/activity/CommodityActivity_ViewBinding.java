/*
 * Binds the views of a CommodityActivity layout to the activity's fields, wires its click
 * handlers, and undoes both on unbind. The constructor looks up each view by resource id in the
 * source view and casts it where the field has a specific type. It routes eight clickable views to
 * target.onViewClicked through debouncing listeners. Each clickable view is also kept in a field
 * of its own, so unbind can detach its listener before clearing the activity's fields. An instance
 * can be unbound only once.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;

public class CommodityActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null and uses that null to detect a
   * second call.
   */
  public CommodityActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners set on them; the four
   * tab containers among them have no matching field on the activity.
   */
  public View viewIvBack;

  public View viewIvShare;

  public View viewIvShoppingCart;

  public View viewBtAddShoppingCart;

  public View viewTabCommodity;

  public View viewTabCookbook;

  public View viewTabDetails;

  public View viewTabRecommend;

  /**
   * Must run on the UI thread; findRequiredView throws, quoting the description string, when an id
   * is absent from source, so a layout missing any of these ids fails at bind time instead of
   * leaving a null field.
   */
  @UiThread
  public CommodityActivity_ViewBinding(final CommodityActivity target, View source) {
    this.target = target;

    View view;
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'cl_title'", ConstraintLayout.class);
    target.rl_title_color = Utils.findRequiredViewAsType(source, R.id.rl_title_color, "field 'rl_title_color'", RelativeLayout.class);
    // A view that is both a field and a click target is found untyped first, so the same instance
    // can be cast into the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // Every clickable view gets its own debouncing listener but calls the same onViewClicked,
    // which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tab_commodity = Utils.findRequiredViewAsType(source, R.id.tv_tab_commodity, "field 'tv_tab_commodity'", TextView.class);
    // The tab underline views are bound as plain View, so no cast is needed.
    target.v_tab_commodity = Utils.findRequiredView(source, R.id.v_tab_commodity, "field 'v_tab_commodity'");
    target.tv_tab_cookbook = Utils.findRequiredViewAsType(source, R.id.tv_tab_cookbook, "field 'tv_tab_cookbook'", TextView.class);
    target.v_tab_cookbook = Utils.findRequiredView(source, R.id.v_tab_cookbook, "field 'v_tab_cookbook'");
    target.tv_tab_details = Utils.findRequiredViewAsType(source, R.id.tv_tab_details, "field 'tv_tab_details'", TextView.class);
    target.v_tab_details = Utils.findRequiredView(source, R.id.v_tab_details, "field 'v_tab_details'");
    target.tv_tab_recommend = Utils.findRequiredViewAsType(source, R.id.tv_tab_recommend, "field 'tv_tab_recommend'", TextView.class);
    target.v_tab_recommend = Utils.findRequiredView(source, R.id.v_tab_recommend, "field 'v_tab_recommend'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_shoppingCart, "field 'ivShoppingCart' and method 'onViewClicked'");
    target.ivShoppingCart = Utils.castView(view, R.id.iv_shoppingCart, "field 'ivShoppingCart'", ImageView.class);
    viewIvShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_redPoint = Utils.findRequiredViewAsType(source, R.id.tv_redPoint, "field 'tv_redPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_addShoppingCart, "field 'bt_addShoppingCart' and method 'onViewClicked'");
    target.bt_addShoppingCart = Utils.castView(view, R.id.bt_addShoppingCart, "field 'bt_addShoppingCart'", Button.class);
    viewBtAddShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The tab containers are looked up only to attach listeners; the description names the method
    // alone because there is no field to fill.
    view = Utils.findRequiredView(source, R.id.rl_tab_commodity, "method 'onViewClicked'");
    viewTabCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_cookbook, "method 'onViewClicked'");
    viewTabCookbook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_details, "method 'onViewClicked'");
    viewTabDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_recommend, "method 'onViewClicked'");
    viewTabRecommend = view;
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
    CommodityActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no view references after unbinding.
    target.iv_cover = null;
    target.cl_title = null;
    target.rl_title_color = null;
    target.iv_back = null;
    target.iv_share = null;
    target.tv_tab_commodity = null;
    target.v_tab_commodity = null;
    target.tv_tab_cookbook = null;
    target.v_tab_cookbook = null;
    target.tv_tab_details = null;
    target.v_tab_details = null;
    target.tv_tab_recommend = null;
    target.v_tab_recommend = null;
    target.mRecyclerView = null;
    target.ivShoppingCart = null;
    target.tv_redPoint = null;
    target.bt_addShoppingCart = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, since each anonymous listener
    // captures the activity as target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvShoppingCart.setOnClickListener(null);
    viewIvShoppingCart = null;
    viewBtAddShoppingCart.setOnClickListener(null);
    viewBtAddShoppingCart = null;
    viewTabCommodity.setOnClickListener(null);
    viewTabCommodity = null;
    viewTabCookbook.setOnClickListener(null);
    viewTabCookbook = null;
    viewTabDetails.setOnClickListener(null);
    viewTabDetails = null;
    viewTabRecommend.setOnClickListener(null);
    viewTabRecommend = null;
  }
}
