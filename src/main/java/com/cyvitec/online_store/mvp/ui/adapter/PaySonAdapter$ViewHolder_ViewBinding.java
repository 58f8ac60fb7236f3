/*
 * Binds the tips text view of a pay-tips row to its holder field and nulls it again on unbind.
 * Unbind works once per binding; a second call finds no target and throws IllegalStateException.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;

public class PaySonAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PaySonAdapter.ViewHolder target;

  @UiThread
  public PaySonAdapter$ViewHolder_ViewBinding(PaySonAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws here if the row layout has no tv_tips view or that view is not a
    // TextView.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
  }
}
