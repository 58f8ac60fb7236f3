/*
 * Connects ShopMapActivity to its layout. The constructor finds the title bar, map view and three
 * text views by id, checks their types and assigns them to the activity's fields. It also attaches
 * click listeners to the navigate and call views, and both listeners forward to onViewClicked.
 * unbind clears those fields and listeners, and a second call throws IllegalStateException.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ShopMapActivity_ViewBinding implements Unbinder {
  public ShopMapActivity target;

  /**
   * Kept, like callView, so that unbind can remove the click listener set on it.
   */
  public View navigateView;

  public View callView;

  @UiThread
  public ShopMapActivity_ViewBinding(final ShopMapActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigateView, "method 'onViewClicked'");
    navigateView = view;
    // A debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both views share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.callView, "method 'onViewClicked'");
    callView = view;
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
    ShopMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mapView = null;
    target.tvShopName = null;
    target.tvDistance = null;
    target.tvAddress = null;

    // Removing the listeners drops their references to the activity, which the views would
    // otherwise keep.
    navigateView.setOnClickListener(null);
    navigateView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
