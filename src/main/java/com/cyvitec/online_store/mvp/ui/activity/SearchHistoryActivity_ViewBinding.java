/*
 * Connects SearchHistoryActivity to its layout. The constructor looks up five views by id and
 * stores them on the activity. It also hooks the back, search and clear views so each tap calls
 * target.searchEvent with the tapped view. unbind undoes both steps and may run only once per
 * binding.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;

public class SearchHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind tells that this
   * binding was already released.
   */
  public SearchHistoryActivity target;

  /**
   * Kept only so unbind can remove the click listener; the two fields below serve the same purpose
   * for their views.
   */
  public View viewIvBack;

  public View viewTvSearch;

  public View viewTvClear;

  @UiThread
  public SearchHistoryActivity_ViewBinding(final SearchHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", AutoFlowLayout.class);
    target.historyGroup = Utils.findRequiredViewAsType(source, R.id.group_history, "field 'historyGroup'", Group.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotLayout'", AutoFlowLayout.class);
    target.hotGroup = Utils.findRequiredViewAsType(source, R.id.group_hot, "field 'hotGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'searchEvent'");
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post on the main
    // thread has run, so a rapid double tap reaches searchEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchEvent'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'searchEvent'");
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.historyLayout = null;
    target.historyGroup = null;
    target.hotLayout = null;
    target.hotGroup = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
  }
}
