/*
 * Binds the activity's six view fields to views looked up by id under a given root, and sets them
 * back to null on unbind. Each lookup throws if the view is missing or has the wrong type, and the
 * message names the field.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SelectShopAndAddressActivity_ViewBinding implements Unbinder {
  private SelectShopAndAddressActivity target;

  /**
   * Must run on the UI thread; every field is assigned here, before the activity uses any of them.
   */
  @UiThread
  public SelectShopAndAddressActivity_ViewBinding(SelectShopAndAddressActivity target,
      View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.ll_current_location = Utils.findRequiredViewAsType(source, R.id.ll_current_location, "field 'll_current_location'", LinearLayout.class);
    target.tv_currentLocation = Utils.findRequiredViewAsType(source, R.id.tv_currentLocation, "field 'tv_currentLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShopAndAddressActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to these views.
    target.titlebar = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.et_keyword = null;
    target.ll_current_location = null;
    target.tv_currentLocation = null;
  }
}
