/*
 * Binds CustomerDetailActivity's title bar and content text fields to views looked up by id in a
 * source view, and sets both fields back to null on unbind. The constructor is marked to run on
 * the UI thread.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  public CustomerDetailActivity target;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvContent = null;
  }
}
