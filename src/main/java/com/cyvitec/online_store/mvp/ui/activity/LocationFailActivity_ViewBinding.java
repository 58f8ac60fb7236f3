/*
 * Wires the retry and choose-shop buttons of LocationFailActivity to its onViewClicked method,
 * which branches on the view id, and removes that wiring again on unbind.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;

public class LocationFailActivity_ViewBinding implements Unbinder {
  public LocationFailActivity target;

  public View view2131297875;

  public View view2131297803;

  @UiThread
  public LocationFailActivity_ViewBinding(final LocationFailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the retry button; the quoted text names the method that needed it
    // in the error message.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    view2131297875 = view;
    // Debouncing listeners drop a click that follows another too quickly, so a fast double tap is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_shop, "method 'onViewClicked'");
    view2131297803 = view;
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
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from reaching the activity through them after
    // unbinding.
    view2131297875.setOnClickListener(null);
    view2131297875 = null;
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
  }
}
