/*
 * Binds the customer screen's six views to fields of a CustomerActivity and routes clicks on the
 * call icon and the call label to its cusEvent method. The constructor finds and casts each view
 * from the inflated source, attaches debouncing listeners to the two clickable ones and keeps them
 * here. unbind clears the activity's fields, then removes those listeners. A missing or mistyped
 * view throws during construction, and a second unbind throws.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CustomerActivity_ViewBinding implements Unbinder {
  public CustomerActivity target;

  /**
   * Kept so unbind can remove this view's listener; tvCallView serves the same purpose.
   */
  public View ivCallView;

  public View tvCallView;

  @UiThread
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'cusEvent'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cusEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'cusEvent'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    // Both listeners call the same cusEvent, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cusEvent(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.ivCall = null;
    target.tvCall = null;
    target.mRecyclerView = null;

    // The listeners hold the activity, so they are detached before the kept views are dropped.
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
