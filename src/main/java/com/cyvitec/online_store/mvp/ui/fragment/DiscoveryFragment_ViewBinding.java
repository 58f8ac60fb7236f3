/*
 * Binds DiscoveryFragment's view fields to views in the inflated layout and sends clicks on four
 * of those views to onViewClicked through debouncing listeners. The clickable views are kept here
 * so unbind can remove their listeners after clearing the fragment's fields.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Created with the fragment and its root view; unbind must be called at most once.
 */
public class DiscoveryFragment_ViewBinding implements Unbinder {
  public DiscoveryFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  public View goTopView;

  public View typeHomeView;

  public View collectionView;

  public View searchView;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view
    // has a different type.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.menuClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.menuClassRecyclerView, "field 'menuClassRecyclerView'", RecyclerView.class);
    // The view is fetched and cast in separate steps because the same reference also receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'iv_go_top' and method 'onViewClicked'");
    target.iv_go_top = Utils.castView(view, R.id.iv_go_top, "field 'iv_go_top'", ImageView.class);
    goTopView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_home, "field 'll_type_home' and method 'onViewClicked'");
    target.ll_type_home = Utils.castView(view, R.id.ll_type_home, "field 'll_type_home'", LinearLayout.class);
    typeHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onViewClicked'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vFull is bound last and gets no click listener.
    target.vFull = Utils.findRequiredViewAsType(source, R.id.vFull, "field 'vFull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the fragment no longer holds views after its view is destroyed.
    target.rl_root = null;
    target.mPullLoadMoreRecyclerView = null;
    target.menuClassRecyclerView = null;
    target.iv_go_top = null;
    target.ll_type_home = null;
    target.iv_collection = null;
    target.ll_search = null;
    target.vFull = null;

    // Removing the listeners breaks the link from the views back to the fragment held by the
    // anonymous listeners.
    goTopView.setOnClickListener(null);
    goTopView = null;
    typeHomeView.setOnClickListener(null);
    typeHomeView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
