/*
 * Butter Knife view binding for EvaluationOrderActivity. The constructor looks up each of the
 * eight views by id and assigns it to the matching activity field, failing if a view is missing or
 * of the wrong type. unbind nulls those fields and rejects a second call.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.ContainsEmojiEditText;
import com.cyvitec.online_store.mvp.ui.widget.RatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class EvaluationOrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a repeated unbind is detected.
   */
  public EvaluationOrderActivity target;

  @UiThread
  public EvaluationOrderActivity_ViewBinding(EvaluationOrderActivity target, View source) {
    this.target = target;

    // The field description is used in the exception message when the id is absent or the view has
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", ContainsEmojiEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvBtnOk = Utils.findRequiredViewAsType(source, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    target.barOrder = Utils.findRequiredViewAsType(source, R.id.bar_order, "field 'barOrder'", RatingBar.class);
    target.barShop = Utils.findRequiredViewAsType(source, R.id.bar_shop, "field 'barShop'", RatingBar.class);
    target.barPrice = Utils.findRequiredViewAsType(source, R.id.bar_price, "field 'barPrice'", RatingBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding is marked spent before any field is reset.
    this.target = null;

    target.titlebar = null;
    target.edtContent = null;
    target.mRecyclerView = null;
    target.tvBtnOk = null;
    target.barOrder = null;
    target.barShop = null;
    target.barPrice = null;
    target.tvNum = null;
  }
}
