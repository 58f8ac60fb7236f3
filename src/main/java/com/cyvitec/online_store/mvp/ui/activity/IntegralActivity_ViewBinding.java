/*
 * Binds fifteen views of IntegralActivity by id, and releases them again in unbind. Six of them
 * (back, rules, both tabs, logo and time label) get a debouncing click listener that forwards to
 * integraEvent. Their views are also kept in fields here, so that unbind can remove those
 * listeners after clearing every target field. unbind can run only once per binding.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  public IntegralActivity target;

  /**
   * These fields hold the six clickable views only so that unbind can detach their listeners.
   */
  public View ivBackView;
  public View tvRightView;
  public View llIncomeView;
  public View llExpendView;
  public View ivLogoView;
  public View tvTimeView;

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and the
    // method, and is used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'integraEvent'");
    // castView checks that the found view has the field's type before it is assigned.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding the view to
    // integraEvent, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.integraEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'integraEvent'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.integraEvent(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one step.
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    target.tvIntegralDetail = Utils.findRequiredViewAsType(source, R.id.tv_integral_detail, "field 'tvIntegralDetail'", TextView.class);
    target.tabIncome = Utils.findRequiredViewAsType(source, R.id.tab_income, "field 'tabIncome'", TextView.class);
    // The tab underline is a plain View, so no cast is needed.
    target.tabIncomeLine = Utils.findRequiredView(source, R.id.tab_income_line, "field 'tabIncomeLine'");
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'integraEvent'");
    target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.integraEvent(p0);
      }
    });
    target.tabExpend = Utils.findRequiredViewAsType(source, R.id.tab_expend, "field 'tabExpend'", TextView.class);
    target.tabExpendLine = Utils.findRequiredView(source, R.id.tab_expend_line, "field 'tabExpendLine'");
    view = Utils.findRequiredView(source, R.id.ll_expend, "field 'llExpend' and method 'integraEvent'");
    target.llExpend = Utils.castView(view, R.id.ll_expend, "field 'llExpend'", LinearLayout.class);
    llExpendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.integraEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'integraEvent'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.integraEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'integraEvent'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.integraEvent(p0);
      }
    });
    // The list, refresh layout and state layout are required; a layout missing any of them fails
    // here, during binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.m_stateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity drop its references to the views.
    target.ivBack = null;
    target.tvRight = null;
    target.tvIntegralNum = null;
    target.tvIntegralDetail = null;
    target.tabIncome = null;
    target.tabIncomeLine = null;
    target.llIncome = null;
    target.tabExpend = null;
    target.tabExpendLine = null;
    target.llExpend = null;
    target.ivLogo = null;
    target.tvTime = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mStateLayout = null;

    // Removing the listeners stops the views from forwarding clicks to the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    llExpendView.setOnClickListener(null);
    llExpendView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
