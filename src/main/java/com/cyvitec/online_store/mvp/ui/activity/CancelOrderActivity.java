/*
 * Cancels an order, taking an optional reason option and free text. initData reads the "orderId"
 * extra and limits the text box. The remaining-character counter updates as the user types. Reason
 * options are requested from the presenter under "xd-order-cancel-reason". showCancelReasons keeps
 * only options whose memo is "1" in reasonList, which the bottom dialog lists for picking.
 * Submitting sends orderId, trimmed text and chosen option id to the presenter. On success,
 * showCancelSuccess posts a refresh event and closes the screen.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.SystemUtils;
import app.util.StringUtils;
import app.di.component.CancelOrderComponent2;
import app.contract.CancelOrderView;
import app.event.MessageEvent;
import app.commodity.view.AlphaNumericLengthFilter;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CancelReasonBean;
import com.cyvitec.online_store.mvp.model.entity.CancelSuccessBean;
import com.cyvitec.online_store.mvp.presenter.CancelOrderPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.ReasonAdapter;
import com.cyvitec.online_store.mvp.ui.widget.FullyLinearLayoutManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class CancelOrderActivity extends CyvitecBaseActivity<CancelOrderPresenter> implements CancelOrderView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.edtContent)
    public EditText edtContent;
    @BindView(R.id.tvReason)
    public TextView tvReason;
    @BindView(R.id.llReason)
    public LinearLayout llReason;
    @BindView(R.id.tvBtnOk)
    public TextView tvBtnOk;
    @BindView(R.id.tvNum)
    public TextView tvNum;

    /**
     * Taken from the "orderId" intent extra. If the extra is absent it stays null and is sent as
     * null.
     */
    public String orderId;
    /**
     * Set to "" in initData, so submitting without choosing a reason sends an empty option id.
     */
    public String reasonOptionId;
    /**
     * Holds the full current text after each change. Submission reads the EditText directly.
     */
    public String reasonInput;
    public String reason;
    public Dialog reasonDialog;
    public View dialogView;
    public RecyclerView reasonRecyclerView;
    public ReasonAdapter reasonAdapter;
    /**
     * A single list is shared with each ReasonAdapter created in showReasonDialog. It is refilled
     * in place so the adapter sees the same instance.
     */
    public List<CancelReasonBean> reasonList = new ArrayList<>();
    public TextView closeButton;


    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            reasonInput = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Shows remaining characters against a maximum of 50, e.g. 12 typed characters display
            // "38/50".
            int max = 50;
            int num = max - s.length();
            tvNum.setText(String.valueOf(num)+"/50");
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cancel_order;
    }
    private void onTitleBarEvent(View v, int action, String extra){
        switch (action) {
            case CommonTitleBar.ACTION_LEFT_BUTTON:
                onBackPressed();
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        titlebar.setListener(this::onTitleBarEvent);
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        reasonOptionId = "";
        orderId = getIntent().getStringExtra("orderId");

        edtContent.addTextChangedListener(textWatcher);
        edtContent.setFilters(new InputFilter[]{new AlphaNumericLengthFilter(50,50)});

        // Requested once at start. The dialog lists whatever reasonList holds at the moment it is
        // opened.
        presenter.loadCancelReasons("xd-order-cancel-reason");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CancelOrderComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showAppToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showCancelSuccess(CancelSuccessBean result) {
        // On success a MessageEvent with code 5008 and "refresh" is posted under the tag
        // "ORDER_TAB_ACTIVITY" before finishing. Otherwise the server tips are shown, with +""
        // turning a null tip into the text "null".
        if (result.isOk()){
            SystemUtils.showToast(App.getApp(), "订单取消成功！");
            EventBus.getDefault().post(new MessageEvent(5008,"refresh"), "ORDER_TAB_ACTIVITY");
            finish();
        }else {
            SystemUtils.showToast(App.getApp(), result.getTips()+"");
        }
    }

    @OnClick({R.id.llReason, R.id.tvBtnOk})
    public void cancelEvent(View v) {

        switch (v.getId()) {
            case R.id.llReason:
                showReasonDialog();
                break;
            //提交
            case R.id.tvBtnOk:
                // Free text is optional and a blank entry is sent as "". Validation of the reason
                // option is left to the presenter or server.
                reason = edtContent.getText().toString().trim();
                if (StringUtils.isEmpty(reason)) {
                    reason = "";
                }
                Map<String, String> map = new HashMap<>();
                map.put("orderId", orderId);
                map.put("reason", reason);
                map.put("reasonOptionId", reasonOptionId);
                presenter.cancelOrder(map);
                break;
        }
    }
    public void showReasonDialog() {
        // A fresh dialog, view and adapter are built on every open, replacing the previous
        // references.
        reasonDialog = new Dialog(this,R.style.DialogStyle);


        dialogView = LayoutInflater.from(this).inflate(R.layout.layout_cancel_order_reason, null);
        reasonRecyclerView = dialogView.findViewById(R.id.addressRecyclerView);
        closeButton = dialogView.findViewById(R.id.tvBtnClose);
        reasonDialog.setContentView(dialogView);

        Window window = reasonDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The default display's width is applied to the dialog window so it spans the screen,
        // anchored at the bottom.
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为全屏
        window.setAttributes(p);
        // The dialog is shown first, and its close button and list are wired afterwards.
        reasonDialog.show();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });
        reasonRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        reasonAdapter = new ReasonAdapter(CancelOrderActivity.this, reasonList);
        reasonRecyclerView.setAdapter(reasonAdapter);

        reasonAdapter.setOnItemClickListener(new ReasonAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // Position indexes reasonList, which is the same list the adapter was given, so
                // the chosen item matches the row tapped.
                tvReason.setText(reasonList.get(position).getOptionName());
                reasonOptionId = reasonList.get(position).getId();

                reasonDialog.dismiss();
            }
        });
    }
    @Override
    public void showCancelReasons(List<CancelReasonBean> data) {
        // Each bean must have a non-null memo. Only memo "1" entries are kept, e.g. three options
        // with memos "1","0","1" leave two.
        reasonList.clear();
        for(CancelReasonBean bean : data){
            if(bean.getMemo().equals("1")){
                reasonList.add(bean);
            }
        }
    }
}
