/*
 * Looks up fifteen views of RefundApplyActivity in the inflated root and stores them in the
 * activity's fields. It also attaches debouncing click listeners to three of them: the OK button,
 * the reason text and its icon. All three forward the tapped view to clickEvent, which must tell
 * them apart by id. unbind clears the same fifteen fields.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvitec.online_store.mvp.ui.widget.ContainsEmojiEditText;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/** Binds the RefundApplyActivity screen's views and routes clicks on the reason and the submit button to clickEvent. */
public class RefundApplyActivity_ViewBinding implements Unbinder {
  public RefundApplyActivity target;

  @UiThread
  public RefundApplyActivity_ViewBinding(RefundApplyActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type. The quoted field name
    // goes into that error message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvTopMessage = Utils.findRequiredViewAsType(source, R.id.tv_top_message, "field 'tvTopMessage'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    // Two recycler views are bound, rvList from rv_list and mRecyclerView from rv_recycler_view,
    // so keep the ids paired with the right fields when editing.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvBtnOk = Utils.findRequiredViewAsType(source, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llReasonInto = Utils.findRequiredViewAsType(source, R.id.ll_reason_into, "field 'llReasonInto'", LinearLayout.class);
    // The layout must hold a ContainsEmojiEditText at this id; a plain EditText would fail the
    // type check.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", ContainsEmojiEditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.ivReason = Utils.findRequiredViewAsType(source, R.id.iv_reason, "field 'ivReason'", ImageView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
    // DebouncingOnClickListener drops a click that comes right after another one, before the main
    // thread has moved on. A rapid double tap on OK therefore reaches clickEvent once.
    source.findViewById(R.id.tv_btn_ok).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    // The reason text and its icon each get their own listener. clickEvent receives whichever view
    // was tapped.
    source.findViewById(R.id.tv_reason).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    source.findViewById(R.id.iv_reason).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundApplyActivity target = this.target;
    // unbind works only once: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping the views after unbind.
    target.titlebar = null;
    target.tvTopMessage = null;
    target.tvLine = null;
    target.rvList = null;
    target.tvBtnOk = null;
    target.rlBottom = null;
    target.llReasonInto = null;
    target.edtContent = null;
    target.tvNum = null;
    target.mRecyclerView = null;
    target.tvReason = null;
    target.ivReason = null;
    target.rlEdit = null;
    target.tvContent = null;
    target.mStateLayout = null;
  }
}
