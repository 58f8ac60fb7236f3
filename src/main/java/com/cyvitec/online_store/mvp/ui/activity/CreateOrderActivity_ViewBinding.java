/*
 * Binds the order-creation screen's views to fields of a CreateOrderActivity and sends clicks from
 * ten of them to its createEvent method. The constructor finds each id in the inflated source,
 * casts it to the field's type and assigns it to the target. Clickable views also get a debouncing
 * listener and are kept in a field here. unbind clears the target's fields, then removes those ten
 * listeners and drops the kept views. A missing id or a view of the wrong type makes the
 * constructor throw, and so does a second unbind.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  public CreateOrderActivity target;

  /**
   * This and the nine View fields after it exist only so unbind can reach each clickable view and
   * remove its listener. The target's own fields are cleared before that happens.
   */
  public View llAddressNullView;

  public View llAddressNewView;

  public View llTimeView;

  public View tvBtnOkView;

  public View llIntoJuanView;

  public View llJiFenTopView;

  public View llRemarkView;

  public View llQmCardPayView;

  public View rlIntoShopView;

  /**
   * Holds the view for iv_click_target, the one clickable view with no matching field on the
   * activity.
   */
  public View createEventView;

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    // A shared local: each clickable view is found once, cast into its field, kept and given a
    // listener before the next lookup reuses it.
    View view;
    // Views with no click handler are found and cast in one call. A layout without the id, or with
    // a different view type under it, throws an IllegalStateException that quotes the description
    // string.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // The field name and the layout id differ here; error text names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_create_order, "field 'mRecyclerView'", RecyclerView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    // The description names both the field and createEvent, so a missing id is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.ll_address_null, "field 'llAddressNull' and method 'createEvent'");
    target.llAddressNull = Utils.castView(view, R.id.ll_address_null, "field 'llAddressNull'", LinearLayout.class);
    llAddressNullView = view;
    // Forwards the clicked view to createEvent. Because ten sources share that method, it has to
    // branch on the view's id. The debouncing base class ignores further clicks until the main
    // thread has run its queued re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    target.tvAddressMax = Utils.findRequiredViewAsType(source, R.id.tvAddressMax, "field 'tvAddressMax'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvAddressMix = Utils.findRequiredViewAsType(source, R.id.tvAddressMix, "field 'tvAddressMix'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_new, "field 'llAddressNew' and method 'createEvent'");
    target.llAddressNew = Utils.castView(view, R.id.ll_address_new, "field 'llAddressNew'", LinearLayout.class);
    llAddressNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    target.tvNameAddPhone = Utils.findRequiredViewAsType(source, R.id.tvNameAddPhone, "field 'tvNameAddPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'createEvent'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    target.tvBtnOvertTime = Utils.findRequiredViewAsType(source, R.id.tvBtnOvertTime, "field 'tvBtnOvertTime'", TextView.class);
    target.ivBtnHelp = Utils.findRequiredViewAsType(source, R.id.iv_btn_help, "field 'ivBtnHelp'", ImageView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tvShopNum, "field 'tvShopNum'", TextView.class);
    target.tvJuanNum = Utils.findRequiredViewAsType(source, R.id.tvJuanNum, "field 'tvJuanNum'", TextView.class);
    target.cbIntegral = Utils.findRequiredViewAsType(source, R.id.cb_integral, "field 'cbIntegral'", CheckBox.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tvIntegralNum, "field 'tvIntegralNum'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
    target.tvActionDiscount = Utils.findRequiredViewAsType(source, R.id.tvActionDiscount, "field 'tvActionDiscount'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.tvDistributionFee = Utils.findRequiredViewAsType(source, R.id.tvDistributionFee, "field 'tvDistributionFee'", TextView.class);
    target.tvIntegralRebate = Utils.findRequiredViewAsType(source, R.id.tvIntegralRebate, "field 'tvIntegralRebate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBtnOk, "field 'tvBtnOk' and method 'createEvent'");
    target.tvBtnOk = Utils.castView(view, R.id.tvBtnOk, "field 'tvBtnOk'", TextView.class);
    tvBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    target.tvOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tvOrderSendTime, "field 'tvOrderSendTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_into_juan, "field 'llIntoJuan' and method 'createEvent'");
    target.llIntoJuan = Utils.castView(view, R.id.ll_into_juan, "field 'llIntoJuan'", LinearLayout.class);
    llIntoJuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiFenTop, "field 'llJiFenTop' and method 'createEvent'");
    // Cast to RelativeLayout, so the element under this id must be a RelativeLayout or a subclass
    // for the bind to succeed.
    target.llJiFenTop = Utils.castView(view, R.id.ll_jiFenTop, "field 'llJiFenTop'", RelativeLayout.class);
    llJiFenTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    target.edtJiFen = Utils.findRequiredViewAsType(source, R.id.edt_Jifen, "field 'edtJiFen'", EditText.class);
    target.tvJiFenPrice = Utils.findRequiredViewAsType(source, R.id.tvJiFenPrice, "field 'tvJiFenPrice'", TextView.class);
    target.llJiFen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'llJiFen'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_remark, "field 'llRemark' and method 'createEvent'");
    target.llRemark = Utils.castView(view, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    llRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    target.llBtnOvertTime = Utils.findRequiredViewAsType(source, R.id.ll_btn_overtTime, "field 'llBtnOvertTime'", LinearLayout.class);
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llJiF = Utils.findRequiredViewAsType(source, R.id.ll_jiF, "field 'llJiF'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qm_card_pay, "field 'llQmCardPay' and method 'createEvent'");
    target.llQmCardPay = Utils.castView(view, R.id.ll_qm_card_pay, "field 'llQmCardPay'", LinearLayout.class);
    llQmCardPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    target.qmCardBalance = Utils.findRequiredViewAsType(source, R.id.qm_card_balance, "field 'qmCardBalance'", TextView.class);
    target.lackBalance = Utils.findRequiredViewAsType(source, R.id.lack_balance, "field 'lackBalance'", TextView.class);
    target.cbQmCardPay = Utils.findRequiredViewAsType(source, R.id.cb_qm_card_pay, "field 'cbQmCardPay'", CheckBox.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_intoShop, "field 'rlIntoShop' and method 'createEvent'");
    target.rlIntoShop = Utils.castView(view, R.id.rl_intoShop, "field 'rlIntoShop'", RelativeLayout.class);
    rlIntoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    target.tvShopAndName = Utils.findRequiredViewAsType(source, R.id.tvShopAndName, "field 'tvShopAndName'", TextView.class);
    target.tvShopAndAddress = Utils.findRequiredViewAsType(source, R.id.tvShopAndAddress, "field 'tvShopAndAddress'", TextView.class);
    target.mRecyclerViewPay = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPay, "field 'mRecyclerViewPay'", RecyclerView.class);
    // Looked up only for its click: the description names just createEvent, and nothing on the
    // target receives this view.
    view = Utils.findRequiredView(source, R.id.iv_click_target, "method 'createEvent'");
    createEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivity target = this.target;
    // Stops a second unbind before it reaches the setOnClickListener calls below, whose kept views
    // were set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view references lets the destroyed view hierarchy be collected even
    // if the activity instance lingers.
    target.titlebar = null;
    target.mRecyclerView = null;
    target.tvLabel = null;
    target.llAddressNull = null;
    target.tvAddressMax = null;
    target.llOne = null;
    target.tvAddressMix = null;
    target.llAddressNew = null;
    target.tvNameAddPhone = null;
    target.llTime = null;
    target.tvBtnOvertTime = null;
    target.ivBtnHelp = null;
    target.tvShopNum = null;
    target.tvJuanNum = null;
    target.cbIntegral = null;
    target.tvIntegralNum = null;
    target.tvShopPrice = null;
    target.tvActionDiscount = null;
    target.tvCoupon = null;
    target.tvDistributionFee = null;
    target.tvIntegralRebate = null;
    target.tvBtnOk = null;
    target.tvOrderSendTime = null;
    target.llIntoJuan = null;
    target.llJiFenTop = null;
    target.edtJiFen = null;
    target.tvJiFenPrice = null;
    target.llJiFen = null;
    target.rlBottom = null;
    target.llRemark = null;
    target.llBtnOvertTime = null;
    target.vLine = null;
    target.llJiF = null;
    target.llQmCardPay = null;
    target.qmCardBalance = null;
    target.lackBalance = null;
    target.cbQmCardPay = null;
    target.tvRemark = null;
    target.rlIntoShop = null;
    target.tvShopAndName = null;
    target.tvShopAndAddress = null;
    target.mRecyclerViewPay = null;

    // Each listener is an anonymous class holding the activity, so it is removed from its view
    // before the kept reference is dropped. The createEvent-only view is cleared last, in the same
    // way.
    llAddressNullView.setOnClickListener(null);
    llAddressNullView = null;
    llAddressNewView.setOnClickListener(null);
    llAddressNewView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;
    llIntoJuanView.setOnClickListener(null);
    llIntoJuanView = null;
    llJiFenTopView.setOnClickListener(null);
    llJiFenTopView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
    llQmCardPayView.setOnClickListener(null);
    llQmCardPayView = null;
    rlIntoShopView.setOnClickListener(null);
    rlIntoShopView = null;
    createEventView.setOnClickListener(null);
    createEventView = null;
  }
}
