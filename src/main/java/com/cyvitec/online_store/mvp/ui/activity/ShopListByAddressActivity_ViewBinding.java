/*
 * Connects ShopListByAddressActivity to its layout. The constructor looks up the title bar and
 * RecyclerView in source by id, checks each against its declared type and assigns it to the
 * activity's field. unbind nulls those fields and drops the target, so a second unbind fails with
 * IllegalStateException.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ShopListByAddressActivity_ViewBinding implements Unbinder {
  public ShopListByAddressActivity target;

  @UiThread
  public ShopListByAddressActivity_ViewBinding(ShopListByAddressActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListByAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mRecyclerView = null;
  }
}
