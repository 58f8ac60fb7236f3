/*
 * Binds the activity's four view fields to views from the inflated layout. The constructor looks
 * up each view by id, casts it to the field's type and stores it on the target. unbind sets the
 * fields and the held target to null, so a second unbind throws IllegalStateException.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class LocationAddressActivityActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value means the bindings are already cleared.
   */
  private LocationAddressActivityActivity target;

  public LocationAddressActivityActivity_ViewBinding(LocationAddressActivityActivity target,
      View source) {
    this.target = target;

    // A required view that is missing or of the wrong type makes the lookup fail, and the message
    // names the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.inputEdit, "field 'inputEdit'", EditText.class);
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LocationAddressActivityActivity target = this.target;
    // The null check makes a repeated unbind an error rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.inputEdit = null;
    target.mPullLoadMoreRecyclerView = null;
    target.rv_search = null;
  }
}
