/*
 * Binds MainActivity's bottom-menu views by id from a source view tree into the activity's fields,
 * and routes clicks on the five RelativeLayout menu entries to the activity's onViewClicked. The
 * constructor does every lookup at once, so a missing id or a view of the wrong type fails during
 * binding rather than later. Each clickable view is also kept in a field of its own so that unbind
 * can detach its listener. unbind nulls the activity's view fields and listeners, and it may run
 * only once per binding.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  public MainActivity target;

  /**
   * Kept only so unbind can remove the click listener from the home entry; the four fields below
   * do the same for the other entries.
   */
  public View homeClickView;

  public View categoryClickView;

  public View eatingClickView;

  public View cartClickView;

  public View myClickView;

  /**
   * Must run on the UI thread, because it touches views and sets listeners on them.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable entry: the view is looked up once, cast into the activity field,
    // stored for unbind, and then given a listener.
    View view;
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    // The error text names both the field and the click method, since this one lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rl_home' and method 'onViewClicked'");
    target.rl_home = Utils.castView(view, R.id.rl_home, "field 'rl_home'", RelativeLayout.class);
    homeClickView = view;
    // ButterKnife's debouncing listener drops a second click that arrives in the same main-loop
    // pass, so one tap forwards a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five entries share onViewClicked; the method tells them apart by the clicked view
        // passed as p0.
        target.onViewClicked(p0);
      }
    });
    target.iv_category = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv_category'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rl_category' and method 'onViewClicked'");
    target.rl_category = Utils.castView(view, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
    categoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_eating = Utils.findRequiredViewAsType(source, R.id.iv_eating, "field 'iv_eating'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_eating, "field 'rl_eating' and method 'onViewClicked'");
    target.rl_eating = Utils.castView(view, R.id.rl_eating, "field 'rl_eating'", RelativeLayout.class);
    eatingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_shoppingcart = Utils.findRequiredViewAsType(source, R.id.iv_shoppingcart, "field 'iv_shoppingcart'", ImageView.class);
    // tv_total sits with the cart entry's views but is bound for field access only, with no click
    // handler.
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shoppingcart, "field 'rl_shoppingcart' and method 'onViewClicked'");
    target.rl_shoppingcart = Utils.castView(view, R.id.rl_shoppingcart, "field 'rl_shoppingcart'", RelativeLayout.class);
    cartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_my = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'iv_my'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my, "field 'rl_my' and method 'onViewClicked'");
    target.rl_my = Utils.castView(view, R.id.rl_my, "field 'rl_my'", RelativeLayout.class);
    myClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only and get no listeners.
    target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_eating = Utils.findRequiredViewAsType(source, R.id.tv_eating, "field 'tv_eating'", TextView.class);
    target.tv_shoppingcart = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart, "field 'tv_shoppingcart'", TextView.class);
    target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A repeat call throws here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work below, so a later call sees null even if this one fails
    // partway.
    this.target = null;

    target.iv_home = null;
    target.rl_home = null;
    target.iv_category = null;
    target.rl_category = null;
    target.iv_eating = null;
    target.rl_eating = null;
    target.iv_shoppingcart = null;
    target.tv_total = null;
    target.rl_shoppingcart = null;
    target.iv_my = null;
    target.rl_my = null;
    target.ll_menu = null;
    target.fl_content = null;
    target.tv_home = null;
    target.tv_category = null;
    target.tv_eating = null;
    target.tv_shoppingcart = null;
    target.tv_my = null;

    // Listeners are removed from the views, not just dropped from the fields, because each
    // anonymous listener captures target and would otherwise keep the activity reachable through
    // the view.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    categoryClickView.setOnClickListener(null);
    categoryClickView = null;
    eatingClickView.setOnClickListener(null);
    eatingClickView = null;
    cartClickView.setOnClickListener(null);
    cartClickView = null;
    myClickView.setOnClickListener(null);
    myClickView = null;
  }
}
