/*
 * Asks for the pay password, encrypts it with RSA under PUBLIC_KEY and has the presenter check it
 * with the server. initData binds the views by id, fills in the title and the optional balance
 * line, and listens to the password field. A finished entry goes to presenter.verifyPayPwd, and
 * the answer comes back through onVerifyPayPwd. Success returns RESULT_OK to the caller. A failed
 * check or a failed encryption goes through showError, which leaves the screen open so the user
 * can retry.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.PayPwdView2;
import app.di.component.VerifyPayPwdComponentImpl;
import app.util.LoadingDialogManager;
import app.util.RsaUtils;
import app.util.StringUtils;
import app.util.SystemUtils;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.VerifyPayPwdBean;
import com.cyvitec.online_store.mvp.presenter.VerifyPayPwdPresenter;
import com.cyvitec.online_store.mvp.ui.widget.PasswordInputView;

/**
 * 验证支付密码: asks for the six-digit pay password before a gift-card (QmCard) payment.
 * Extra: "balance" (the card balance shown). The password is encrypted with the
 * same public key as PayPwdDialog and checked by the server; on success the screen finishes with
 * RESULT_OK, otherwise it shows the error and clears the input. "设置" opens SetPayPwdActivity.
 */
public class VerifyPayPwdActivity extends CyvitecBaseActivity<VerifyPayPwdPresenter> implements PayPwdView2, View.OnClickListener {

    /** The pay-password public key (the backend's); a host pointing the app at another backend sets that one's. */
    public static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDM2rx6lmhrVtkyg/nsqDgYohmpLXtF7xK6gZWxNWaCe5CS784/2kpMuI7QSPsN1ibKpgeZrEtXBzh4Qwu3GW45mkh7BkrZFeAImD3SbGZVZx6FBisl8s0cUH2zJysj0hP9n27SDu0fDOZnvfRq7g0Xf2LLByD62r8TGOmgYIB2gQIDAQAB";

    public TextView titleView;
    public TextView balanceView;
    public TextView errorView;
    public PasswordInputView passwordInput;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject supplies the presenter that the password listener in initData calls, so no entry
        // can be sent without it.
        VerifyPayPwdComponentImpl
                .builder()
                .setComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_payment_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The views are looked up here rather than bound, so these fields stay null until initData
        // has run.
        titleView = findViewById(R.id.title);
        balanceView = findViewById(R.id.price);
        errorView = findViewById(R.id.tv_error_info);
        passwordInput = findViewById(R.id.password);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.setting_btn).setOnClickListener(this);

        titleView.setText("请输入支付密码");
        // A missing or empty extra hides the balance line; "12.50" shows as 卡余额支付(可用余额12.50元).
        String balance = getIntent().getStringExtra("balance");
        if (StringUtils.isEmpty(balance)) {
            balanceView.setVisibility(View.GONE);
        } else {
            balanceView.setText("卡余额支付(可用余额" + balance + "元)");
        }
        errorView.setVisibility(View.GONE);

        // onInputOver receives the whole entry. Only its encrypted form reaches the presenter, and
        // an encryption exception never reaches it at all.
        passwordInput.setmInputOverListener(new PasswordInputView.InputOverListener() {
            @Override
            public void onInputOver(String content) {
                try {
                    presenter.verifyPayPwd(RsaUtils.encrypt(content, PUBLIC_KEY));
                } catch (Exception e) {
                    e.printStackTrace();
                    showError("支付密码加密失败");
                }
            }

            @Override
            public void onInputChange() {
                // Any edit hides an earlier error, so the message stays only until the user types
                // again.
                errorView.setVisibility(View.GONE);
            }
        });
        passwordInput.requestFocus();
        // Focus plus SOFT_INPUT_STATE_VISIBLE opens the keyboard with the screen, so the user can
        // type at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * A null result means the check failed (the presenter shows the message as well).
     */
    @Override
    public void onVerifyPayPwd(VerifyPayPwdBean result) {
        // The screen does not finish on failure, which lets the user enter the password again.
        if (result == null) {
            showError("支付密码错误，请重新输入");
            return;
        }
        // The keyboard is hidden before finish so that it does not stay up over the calling
        // screen.
        SystemUtils.hideKeyboard(passwordInput);
        setResult(RESULT_OK);
        finish();
    }

    public void showError(String message) {
        // Clearing the field makes the next attempt start from an empty entry.
        passwordInput.setText("");
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            SystemUtils.hideKeyboard(passwordInput);
            // RESULT_CANCELED lets the caller tell a cancel apart from a passed check.
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.setting_btn) {
            SystemUtils.hideKeyboard(passwordInput);
            // This screen is not finished, so the user comes back to it after setting a password.
            startActivity(new Intent(this, SetPayPwdActivity.class));
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);
    }
}
