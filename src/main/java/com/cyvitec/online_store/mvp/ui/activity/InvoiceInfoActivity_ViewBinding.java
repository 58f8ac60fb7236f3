/*
 * Binds InvoiceInfoActivity's views and click handling. The constructor looks up each id in the
 * source view, checks it against the field's type and stores it in the matching activity field. It
 * attaches debounced listeners to the OK button and the URL text, and both listeners call
 * invoiceInfoEvent. Those two views are also kept in fields of their own so that unbind can detach
 * their listeners. unbind nulls every field the constructor set and can run only once.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class InvoiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  public InvoiceInfoActivity target;

  /**
   * Kept so that unbind can remove the listener after the activity's fields are nulled.
   */
  public View tvBtnOkView;

  public View tvInvoiceUrlView;

  @UiThread
  public InvoiceInfoActivity_ViewBinding(final InvoiceInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'", TextView.class);
    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'tvInvoiceName'", TextView.class);
    target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no, "field 'tvInvoiceNo'", TextView.class);
    target.tvInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.tv_invoice_email, "field 'tvInvoiceEmail'", TextView.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
    target.tvInvoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_time, "field 'tvInvoiceTime'", TextView.class);
    // The view is looked up once and reused for the field, the saved reference and the listener,
    // so all three refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk' and method 'invoiceInfoEvent'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    tvBtnOkView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // invoiceInfoEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceInfoEvent(p0);
      }
    });
    target.rlBtnOk = Utils.findRequiredViewAsType(source, R.id.rl_btn_ok, "field 'rlBtnOk'", RelativeLayout.class);
    target.llHao = Utils.findRequiredViewAsType(source, R.id.ll_hao, "field 'llHao'", LinearLayout.class);
    target.llUrl = Utils.findRequiredViewAsType(source, R.id.ll_url, "field 'llUrl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice_url, "field 'tvInvoiceUrl' and method 'invoiceInfoEvent'");
    target.tvInvoiceUrl = Utils.castView(view, R.id.tv_invoice_url, "field 'tvInvoiceUrl'", TextView.class);
    tvInvoiceUrlView = view;
    // The URL text gets the same debounced listener and routes to the same handler, which tells
    // the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceInfoEvent(p0);
      }
    });
    target.tvInvoiceTi = Utils.findRequiredViewAsType(source, R.id.tv_invoice_ti, "field 'tvInvoiceTi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceInfoActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.titlebar = null;
    target.tvInvoiceStatus = null;
    target.tvInvoiceName = null;
    target.tvInvoiceNo = null;
    target.tvInvoiceEmail = null;
    target.tvInvoiceMoney = null;
    target.tvInvoiceTime = null;
    target.tvBtnOk = null;
    target.rlBtnOk = null;
    target.llHao = null;
    target.llUrl = null;
    target.tvInvoiceUrl = null;
    target.tvInvoiceTi = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity before the
    // saved views are released.
    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;
    tvInvoiceUrlView.setOnClickListener(null);
    tvInvoiceUrlView = null;
  }
}
