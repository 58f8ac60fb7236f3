/*
 * Binds CancelOrderActivity's view fields by id and routes clicks on llReason and tvBtnOk to
 * cancelEvent through debounced listeners. unbind clears the fields and detaches those listeners.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it and throws if it is already null.
   */
  public CancelOrderActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the fields
   * are cleared.
   */
  public View llReasonView;

  public View tvBtnOkView;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    // The description names both the field and the method, and appears in the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.llReason, "field 'llReason' and method 'cancelEvent'");
    target.llReason = Utils.castView(view, R.id.llReason, "field 'llReason'", LinearLayout.class);
    llReasonView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled on the main loop, limiting double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both views call the same method, which switches on the clicked view's id.
        target.cancelEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtnOk, "field 'tvBtnOk' and method 'cancelEvent'");
    target.tvBtnOk = Utils.castView(view, R.id.tvBtnOk, "field 'tvBtnOk'", TextView.class);
    tvBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelEvent(clicked);
      }
    });
    // These fields have no click binding and only need lookup and type checking.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvReason = null;
    target.llReason = null;
    target.tvBtnOk = null;
    target.titlebar = null;
    target.tvNum = null;

    // Detaching the listeners stops later clicks from calling cancelEvent on an activity whose
    // fields are now null.
    llReasonView.setOnClickListener(null);
    llReasonView = null;
    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;
  }
}
