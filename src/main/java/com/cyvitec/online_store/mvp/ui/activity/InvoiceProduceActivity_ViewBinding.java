/*
 * Binds InvoiceProduceActivity's views and click handling. The constructor looks up each id in the
 * source view and stores it in the matching activity field. The company box, the personal box and
 * the OK button each get a debounced listener that calls invoiceEvent, and each of those views is
 * kept in a field of its own. unbind nulls every field the constructor set, detaches the three
 * listeners, and throws if it is called again.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class InvoiceProduceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  public InvoiceProduceActivity target;

  /**
   * Kept, like the two fields below it, so that unbind can remove the listener after the
   * activity's fields are nulled.
   */
  public View cbCompanyView;

  public View cbPersonalView;

  public View tvBtnOkView;

  @UiThread
  public InvoiceProduceActivity_ViewBinding(final InvoiceProduceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    // The view is looked up once and reused for the field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.cb_company, "field 'cbCompany' and method 'invoiceEvent'");
    target.cbCompany = Utils.castView(view, R.id.cb_company, "field 'cbCompany'", CheckBox.class);
    cbCompanyView = view;
    // The debounced listener suppresses rapid repeat clicks, so a quick double tap runs
    // invoiceEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceEvent(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_personal, "field 'cbPersonal' and method 'invoiceEvent'");
    target.cbPersonal = Utils.castView(view, R.id.cb_personal, "field 'cbPersonal'", CheckBox.class);
    cbPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceEvent(p0);
      }
    });
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtNo = Utils.findRequiredViewAsType(source, R.id.edt_no, "field 'edtNo'", EditText.class);
    // vNo is bound as a plain View, so no cast is done and any view type with this id fits.
    target.vNo = Utils.findRequiredView(source, R.id.v_no, "field 'vNo'");
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk' and method 'invoiceEvent'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    tvBtnOkView = view;
    // The OK button routes to the same invoiceEvent handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceProduceActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvInvoiceType = null;
    target.cbCompany = null;
    target.tvOne = null;
    target.cbPersonal = null;
    target.edtTitle = null;
    target.edtNo = null;
    target.vNo = null;
    target.edtEmail = null;
    target.tvBtnOk = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity before the
    // saved views are released.
    cbCompanyView.setOnClickListener(null);
    cbCompanyView = null;
    cbPersonalView.setOnClickListener(null);
    cbPersonalView = null;
    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;
  }
}
