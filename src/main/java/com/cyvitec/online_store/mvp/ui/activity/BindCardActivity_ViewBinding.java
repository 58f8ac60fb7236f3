/*
 * Butter Knife binding for the card screen: the constructor looks up each view by id in the source
 * view and stores it in the matching activity field, and unbind clears them all.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so the layout must contain all eleven views.
    target.lLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'lLContent'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancel'", TextView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'scan'", ImageView.class);
    target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_serial_number, "field 'etSerialNumber'", ClearEditText.class);
    target.etCardPwd = Utils.findRequiredViewAsType(source, R.id.et_card_pwd, "field 'etCardPwd'", ClearEditText.class);
    target.rlCardInfo = Utils.findRequiredViewAsType(source, R.id.rl_card_info, "field 'rlCardInfo'", RelativeLayout.class);
    target.cardSn = Utils.findRequiredViewAsType(source, R.id.tv_card_sn, "field 'cardSn'", TextView.class);
    target.availableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_Balance, "field 'availableBalance'", TextView.class);
    target.faceValue = Utils.findRequiredViewAsType(source, R.id.tv_face_value, "field 'faceValue'", TextView.class);
    target.effectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'effectiveDate'", TextView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardActivity target = this.target;
    // Clearing target first means a second unbind call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so code that runs later must not touch
    // them.
    target.lLContent = null;
    target.cancel = null;
    target.scan = null;
    target.etSerialNumber = null;
    target.etCardPwd = null;
    target.rlCardInfo = null;
    target.cardSn = null;
    target.availableBalance = null;
    target.faceValue = null;
    target.effectiveDate = null;
    target.btn_sure = null;
  }
}
