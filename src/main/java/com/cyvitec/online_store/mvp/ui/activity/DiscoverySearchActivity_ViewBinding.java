/*
 * Connects a DiscoverySearchActivity to its inflated layout in the ButterKnife way. The
 * constructor looks up each required view under source, writes it into the activity's fields and
 * installs debouncing click listeners, and unbind undoes all of that. Views that only carry a
 * click are held in this object's own fields so unbind can detach their listeners. The constructor
 * expects the layout to be inflated already, and unbind works once.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.example.library.AutoFlowLayout;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Binds the search screen's views and routes clicks on iv_back, tvSearch, tvDeleteAll and
 * ll_history_child to searchEvent. The two numeric ids of the @OnClick list name no view of the
 * layout and are not bound.
 */
public class DiscoverySearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind; a null here is how a second
   * unbind is detected.
   */
  public DiscoverySearchActivity target;

  /**
   * Kept only so unbind can remove the listener; tvDeleteAll and ll_history_child have no activity
   * field, so these are their only references here.
   */
  public View ivBackView;

  public View tvSearchView;

  public View tvDeleteAllView;

  public View llHistoryChildView;

  @UiThread
  public DiscoverySearchActivity_ViewBinding(DiscoverySearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout change fails at bind time.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'searchEvent'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches searchEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchEvent(clicked);
      }
    });
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", AutoFlowLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    // All four listeners call the same searchEvent, each passing the clicked view along.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchEvent(clicked);
      }
    });
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tvDeleteAll, "method 'searchEvent'");
    tvDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history_child, "method 'searchEvent'");
    llHistoryChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call sees the bindings as gone.
    this.target = null;

    target.edtSearch = null;
    target.tvSearch = null;
    target.mPullLoadMoreRecyclerView = null;
    target.llTop = null;
    target.flowLayout = null;
    target.llHistory = null;
    target.ivBack = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // activity reachable from that view.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDeleteAllView.setOnClickListener(null);
    tvDeleteAllView = null;
    llHistoryChildView.setOnClickListener(null);
    llHistoryChildView = null;
  }
}
