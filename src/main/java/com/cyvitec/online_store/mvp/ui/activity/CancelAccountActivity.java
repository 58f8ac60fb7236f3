/*
 * Deregisters the logged-in account after the user confirms with a one-time code. Clicking the
 * get-code button asks the presenter to send a code to the stored user name with the scene key
 * "XD_DEREGISTER_CODE" and marks the code as sent. Confirm then checks the code was requested and
 * entered before passing it to the presenter. Results come back through the PayPwdView callbacks.
 * showError drives the get-code button's label and enabled state. showPayPwdState(true) resets app
 * state and reveals the success panel, whose complete button returns to the home tab.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.SystemUtils;
import app.util.TextViewUtils;
import app.di.component.CancelAccountComponent2;
import app.contract.PayPwdView;
import app.commodity.view.DebouncedClickListener;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.presenter.CancelAccountPresenter;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 注销账号
 */
public class CancelAccountActivity extends BaseActivity<CancelAccountPresenter> implements PayPwdView {

    @BindView(R.id.rl_success)
    public RelativeLayout rl_success;
    @BindView(R.id.tv_complete)
    public TextView tv_complete;
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.bt_get_pwd)
    public Button bt_get_verify_code;
    @BindView(R.id.et_input_pwd)
    public ClearEditText et_input_verify_code;
    @BindView(R.id.bt_confirm)
    public Button bt_confirm;

    @BindView(R.id.tv_mobile)
    public TextView tv_mobile;

    /**
     * Set to true right after the send request is made, whatever its outcome, and never set back
     * to false. submitCancel refuses to run until it is true.
     */
    public boolean codeSent;
    /**
     * Filled in initData from the stored user's user name and passed to both sendCode and
     * verifyCode.
     */
    public String mobile;


    /**
     * One debounced listener is shared by three views and dispatches on the clicked view's id.
     */
    public DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            switch (v.getId()){
                case R.id.tv_complete:
                    MainActivity.postTabAndKillAll("home");
                    break;
                case R.id.bt_get_pwd:
                    mPresenter.sendCode(mobile, "XD_DEREGISTER_CODE");
                    // Flagged after the call returns, so a failed send still lets the user submit
                    // a code.
                    codeSent = true;
                    break;
                case R.id.bt_confirm:
                    submitCancel();
                    break;
            }
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cancel_account;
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
        // Requires a logged-in user held by the data manager. The user name is the value the code
        // is sent to.
        mobile = App.getApp().getDataManager().getUser().getUserName();
        TextViewUtils.setTextOrEmpty(tv_mobile, mobile);
        tv_complete.setOnClickListener(clickListener);
        bt_get_verify_code.setOnClickListener(clickListener);
        bt_confirm.setOnClickListener(clickListener);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CancelAccountComponent2.builder()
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
        Preconditions.checkNotNull(message);
        SystemUtils.showToast(App.getApp(), message);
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
    public void showError(String msg) {

        // The field is null once the binding has been unbound, so late callbacks are ignored.
        if (bt_get_verify_code != null) {
            // "0" restores the default label and re-enables the button. Any other text is shown on
            // a disabled button, e.g. "59s" displays 59s and blocks another send.
            if ("0".equals(msg)) {
                bt_get_verify_code.setText("获取验证码");
                bt_get_verify_code.setEnabled(true);
            } else {
                bt_get_verify_code.setText(msg);
                bt_get_verify_code.setEnabled(false);
            }
        }
    }

    /**
     * Checks run in order: code requested, then non-blank input after trimming. Only then is the
     * keyboard hidden and verification sent.
     */
    public final void submitCancel(){
        if(!codeSent){
            SystemUtils.showToast(App.getApp(), "请先发送验证码");
            return;
        }
        String code = et_input_verify_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            SystemUtils.showToast(App.getApp(), "请输入验证码");
            return;
        }
        SystemUtils.hideKeyboard(et_input_verify_code);
        // The presenter is injected in setupActivityComponent. Without it the code is silently not
        // sent.
        if (mPresenter != null){
            mPresenter.verifyCode(mobile,code);
        }
    }

    @Override
    public void showPayPwdState(boolean equals) {
        // Only a true result does anything here. False leaves the screen unchanged.
        if(equals) {
            App.getApp().resetAppState();
            rl_success.setVisibility(View.VISIBLE);
        }
    }
}
