/*
 * Shows the account security menu, with rows for resetting the login password, setting or
 * resetting the pay password, and cancelling the account. initData labels the pay-password row
 * from the stored user's isHasPayPwd flag and sends all three rows to one click listener that
 * switches on view id. The login-password row posts a sticky event carrying code 1001 and the
 * forgot-password login type, tagged with LoginActivity's simple name, before starting
 * LoginActivity. The loading callbacks do nothing here.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import app.util.SystemUtils;
import app.di.component.DaggerSettingAccountComponent;
import app.contract.ShopEmptyView;
import app.login.LoginType;
import app.event.MessageEvent;
import app.commodity.view.DebouncedClickListener;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.presenter.SettingAccountPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;

/**
 * @description 帐号安全
 */
public class SettingAccountActivity extends BaseActivity<SettingAccountPresenter> implements ShopEmptyView {
    @BindView(R.id.title_bar)
    public CommonTitleBar titlebar;
    @BindView(R.id.ll_reset_account_pwd)
    public LinearLayout ll_reset_account_pwd;
    @BindView(R.id.ll_reset_pay_pwd)
    public LinearLayout ll_reset_pay_pwd;
    @BindView(R.id.tv_reset_pay_pwd)
    public TextView tv_reset_pay_pwd;
    @BindView(R.id.ll_cancel_account)
    public LinearLayout ll_cancel_account;

    /**
     * Action code 2 goes through onBackPressed; other title bar actions are ignored.
     */
    private void onTitleBarAction(View view, int action, String title) {
        if (action == 2) {
            onBackPressed();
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
     * Both loading callbacks are empty, so presenter loading requests show nothing on this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titlebar.setListener((view, action, title) -> onTitleBarAction(view, action, title));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The label is chosen once, when initData runs, from the flag's value at that moment.
        if (App.getApp().getDataManager().getUser().isHasPayPwd()) {
            tv_reset_pay_pwd.setText("重置支付密码");
        } else {
            tv_reset_pay_pwd.setText("设置支付密码");
        }
        ll_reset_account_pwd.setOnClickListener(clickListener);
        ll_reset_pay_pwd.setOnClickListener(clickListener);
        ll_cancel_account.setOnClickListener(clickListener);
    }

    public DebouncedClickListener  clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            switch (v.getId()) {
                // The same SetPayPwdActivity opens whether the row reads set or reset. No
                // jump_type extra is passed, so it only closes after success.
                case R.id.ll_reset_pay_pwd:
                    startActivity(new Intent(SettingAccountActivity.this, SetPayPwdActivity.class));
                    break;
                case R.id.ll_reset_account_pwd:
                    // Posting it sticky keeps the event available to a receiver that registers
                    // after this call. The tag restricts delivery to subscribers that use
                    // LoginActivity's simple name.
                    EventBus.getDefault().postSticky(new MessageEvent(1001,
                            LoginType.FORGOT_PASSWORD.getCode()), LoginActivity.class.getSimpleName());
                    ArmsUtils.startActivity(LoginActivity.class);
                    break;
                // Account cancellation starts at CancelAccountAgreementActivity; nothing else
                // happens here.
                case R.id.ll_cancel_account:
                    startActivity(new Intent(SettingAccountActivity.this, CancelAccountAgreementActivity.class));
                    break;
            }
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages go through SystemUtils.showAppToast.
        SystemUtils.showAppToast(message);
    }
}
