/*
 * Looks up the five views of a PayLogAdapter.ViewHolder row by id and assigns them to the holder's
 * fields. Utils.findRequiredViewAsType fails if a view is missing or of the wrong type. unbind
 * clears the same fields and drops the holder reference.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;

public class PayLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PayLogAdapter.ViewHolder target;

  @UiThread
  public PayLogAdapter$ViewHolder_ViewBinding(PayLogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivYinLian = Utils.findRequiredViewAsType(source, R.id.iv_yinlian, "field 'ivYinLian'", ImageView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", RelativeLayout.class);
    target.recyclerViewSon = Utils.findRequiredViewAsType(source, R.id.recycler_view_son, "field 'recyclerViewSon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayLogAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayName = null;
    target.ivLogo = null;
    target.ivYinLian = null;
    target.llBg = null;
    target.recyclerViewSon = null;
  }
}
