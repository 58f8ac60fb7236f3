/*
 * Binds the four view fields of LocationAddressActivity by id from the source view;
 * findRequiredViewAsType fails if a view is missing or of another type. unbind clears the same
 * fields and the stored target, so a second call throws.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class LocationAddressActivity_ViewBinding implements Unbinder {
  public LocationAddressActivity target;

  @UiThread
  public LocationAddressActivity_ViewBinding(LocationAddressActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", EditText.class);
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAddressActivity target = this.target;
    // The target is cleared before the fields, so any later unbind fails at once instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.inputEdit = null;
    target.mPullLoadMoreRecyclerView = null;
    target.rv_search = null;
  }
}
