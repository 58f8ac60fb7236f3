/*
 * Lets the user set a six-character pay password, confirmed with an SMS code. Typing in the mobile
 * or confirm field clears any mismatch styling, and the send-code button is enabled only while
 * both fields hold six characters. Tapping it compares the two entries and either asks the
 * presenter for a code for phoneNumber or marks the mismatch. A four-character code enables the
 * sure button, which RSA-encrypts the confirm text and submits it with the code. The presenter
 * drives the countdown through showHint and reports success through showEmptyState, which routes
 * by jumpType before closing.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import app.util.LoadingDialogManager;
import app.util.RsaUtils;
import app.util.SystemUtils;
import app.di.component.DaggerSetPayPwdComponent;
import app.contract.ToastView;
import app.commodity.view.DebouncedClickListener;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.presenter.SetPayPwdPresenter;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @description 设置支付密码
 */
public class SetPayPwdActivity extends BaseActivity<SetPayPwdPresenter> implements ToastView {

    @BindView(R.id.title_bar)
    public CommonTitleBar titlebar;
    /**
     * Holds the first password entry; it must be six characters long and equal confirm before a
     * code is requested.
     */
    @BindView(R.id.et_mobile)
    public ClearEditText mobile;
    @BindView(R.id.et_confirm)
    public ClearEditText confirm;
    @BindView(R.id.et_verify_code)
    public ClearEditText verifyCode;
    @BindView(R.id.btn_send_code)
    public Button sendCode;
    /**
     * The mismatch notice is shown by the send-code click and hidden by
     * restoreInputStyleIfInconsistent, which uses its visibility as the mismatch flag.
     */
    @BindView(R.id.tvHint1)
    public TextView inconsistentPasswords;
    @BindView(R.id.line1)
    public View line1;
    @BindView(R.id.line2)
    public View line2;
    @BindView(R.id.tv_send_code_hint)
    public TextView sendCodeHint;
    @BindView(R.id.btn_sure)
    public Button btn_sure;
    /**
     * Filled by showSendCodeHint from the stored user name before the empty check, so it may be
     * empty; it is passed to requestPhoneCode and stays null until initData runs.
     */
    public String phoneNumber;
    /**
     * Read from the "jump_type" extra with a default of 0. After success, 1 opens
     * MyQmCardActivity, 2 opens VipCardActivity, and any other value just closes the screen.
     */
    public int jumpType;

    /**
     * Only action code 2 from the title bar closes the screen; every other action is ignored.
     */
    private void onTitleBarAction(View view, int action, String title) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Receives the countdown text, shows it and keeps the button disabled. Only the value "0"
     * re-enables the button and replaces the text with the request label. The null check covers
     * callbacks that arrive after unbind has cleared the fields.
     */
    @Override
    public void showHint(String time) {
        if (sendCode != null) {
            sendCode.setText(time);
            if ("0".equals(time)) {
                sendCode.setEnabled(true);
                sendCode.setText("获取验证码");
            } else {
                sendCode.setEnabled(false);
            }
        }
    }

    /**
     * Success callback: it shows a toast on the application context, opens the follow-on screen
     * chosen by jumpType, then calls finish so this screen leaves the back stack.
     */
    @Override
    public void showEmptyState() {
        SystemUtils.showToast(App.getApp(), "支付密码设置成功");
        if (jumpType == 1) {
            startActivity(new Intent(SetPayPwdActivity.this, MyQmCardActivity.class));
        } else if (jumpType == 2) {
            startActivity(new Intent(SetPayPwdActivity.this, VipCardActivity.class));
        }
        finish();

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetPayPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives 0, so no follow-on screen opens after success.
        jumpType = getIntent().getIntExtra("jump_type", 0);
        // An empty user name only skips the hint text; bindListeners still runs after it.
        showSendCodeHint();
        bindListeners();
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showAppToast(message);
    }

    /**
     * Builds the masked-phone hint and, as a side effect, stores phoneNumber for the later code
     * request.
     */
    public final void showSendCodeHint() {
        StringBuffer sb = new StringBuffer("系统将向");
        phoneNumber = App.getApp().getDataManager().getUser().getUserName();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        // Expects at least 11 characters. For "13812345678" the parts are "138" and "5678", which
        // gives "系统将向138****5678发送验证码，请注意查收".
        String phoneSub = phoneNumber.substring(0, 3);
        String phoneSub2 = phoneNumber.substring(7, 11);
        sb.append(phoneSub).append("****").append(phoneSub2).append("发送验证码，请注意查收");
        SpannableString spannableString = new SpannableString(sb);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        // The four-character prefix places the masked number at indices 4 to 15 (3 + 4 + 4 = 11
        // characters), so only that part is coloured; a different prefix would need new bounds.
        spannableString.setSpan(foregroundColorSpan, 4, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sendCodeHint.setText(spannableString);
    }

    public final void bindListeners() {
        titlebar.setListener((view, action, title) -> onTitleBarAction(view, action, title));

        // Each edit in mobile or confirm first clears any mismatch styling, then recomputes
        // whether a code may be requested.
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                restoreInputStyleIfInconsistent();
                updateSendCodeEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                restoreInputStyleIfInconsistent();
                updateSendCodeEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        verifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly four characters enable the sure button; any other length, including five
                // after a paste, disables it.
                if (verifyCode.getText() != null &&
                        verifyCode.length() == 4) {
                    btn_sure.setEnabled(true);
                } else {
                    btn_sure.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Both buttons share one listener, which tells them apart by view id.
        btn_sure.setOnClickListener(onceClickListener);
        sendCode.setOnClickListener(onceClickListener);
    }

    /**
     * 两次输入不一致的情况下，恢复原来的样式
     */
    public final void restoreInputStyleIfInconsistent() {
        // Acts only while the mismatch notice is visible. It restores the confirm field's colours
        // and shows the divider lines again, undoing the send-code branch.
        if (inconsistentPasswords.getVisibility() == View.VISIBLE) {
            confirm.setBackgroundColor(getResources().getColor(R.color.input_bg));
            confirm.setTextColor(getResources().getColor(R.color.text_value));
            inconsistentPasswords.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 两次密码都输入6位时，才可获取验证码
     */
    public final void updateSendCodeEnabled() {
        // Both fields must hold exactly six characters; whether they are equal is checked only
        // when send-code is clicked.
        if (mobile.getText() != null &&
                mobile.length() == 6 &&
                confirm.getText() != null &&
                confirm.length() == 6) {
            sendCode.setEnabled(true);
        } else {
            sendCode.setEnabled(false);
        }
    }

    public DebouncedClickListener onceClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            switch (v.getId()) {
                case R.id.btn_sure:
                    SystemUtils.hideKeyboard(verifyCode);
                    try {
                        // Only the confirm text is encrypted, using
                        // VerifyPayPwdActivity.PUBLIC_KEY; the equality check lives in the
                        // send-code branch.
                        String encryPayPassword = RsaUtils.encrypt(confirm.getText().toString().trim(),
                                VerifyPayPwdActivity.PUBLIC_KEY);
                        mPresenter.submitPayPassword(verifyCode.getText().toString().trim(),
                                encryPayPassword);
                    } catch (Exception e) {
                        // If encryption or submission throws, the stack trace is printed and
                        // nothing else happens, so the user sees no message.
                        e.printStackTrace();
                    }
                    break;
                case R.id.btn_send_code:
                    // Equal entries request a code with purpose "PAY_PASSWORD_CODE" and move focus
                    // to the code field; unequal entries get the mismatch styling.
                    if (mobile.getText().toString().equals(confirm.getText().toString())) {
                        mPresenter.requestPhoneCode(phoneNumber, "PAY_PASSWORD_CODE");
                        verifyCode.requestFocus();
                    } else {
                        // Marks the mismatch: recolours confirm, shows the notice, hides both
                        // divider lines and disables sending until the next edit re-evaluates it.
                        confirm.setBackgroundColor(0x15FF0202);
                        confirm.setTextColor(0xFFFF0202);
                        inconsistentPasswords.setVisibility(View.VISIBLE);
                        line1.setVisibility(View.GONE);
                        line2.setVisibility(View.GONE);
                        sendCode.setEnabled(false);

                    }

                    break;
            }
        }
    };

    /**
     * Delegates to the shared LoadingDialogManager instance; hideLoading dismisses that same
     * instance.
     */
    @Override
    public void showLoading() {
        //显示加载框
        LoadingDialogManager.getInstance().showDelayed(this);
    }

    @Override
    public void hideLoading() {
        //隐藏加载框
        LoadingDialogManager.getInstance().dismiss();
    }

}
