/*
 * Shows a gift card account's available and expired totals and opens the card list, card binding
 * and bills screens. The presenter's loadQmCardAccount runs on every onResume and answers through
 * showQmCardAccount, which stores the bean in account and formats both totals. initData first
 * shows both totals as zero and wires the three entries, and the card list entry passes the last
 * loaded totals as extras.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.QmCardAccountView;
import app.di.component.MyQmCardComponent;
import app.util.SystemUtils;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.QmCardAccountBean;
import com.cyvitec.online_store.mvp.presenter.MyQmCardPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @description 我的礼品卡: the account's available and expired totals, with the card list
 * (QmCardListActivity, which gets both totals as extras), binding a new card (BindCardActivity)
 * and the card bills (PayBillsActivity). Opened from UserFragment and, once a pay password has
 * been set, from SetPayPwdActivity.
 */
public class MyQmCardActivity extends BaseActivity<MyQmCardPresenter> implements QmCardAccountView {

    /**
     * The views are looked up in initData and are null before it runs.
     */
    public CommonTitleBar titlebar;
    public TextView tvBalance;
    public TextView tvExpiredAmount;
    public TextView tvCardList;
    public TextView tvBindCard;
    public TextView tvBills;
    /**
     * The last account loaded; null until the first reply, and then the card list opens with empty
     * totals.
     */
    public QmCardAccountBean account;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MyQmCardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_qm_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titlebar = findViewById(R.id.titlebar);
        tvBalance = findViewById(R.id.qm_card_balance);
        tvExpiredAmount = findViewById(R.id.tv_expired_amount);
        tvCardList = findViewById(R.id.tv_card_list);
        tvBindCard = findViewById(R.id.tv_bind_card);
        tvBills = findViewById(R.id.tv_bills);
        titlebar.getCenterTextView().setText("我的礼品卡");
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        // Shows ¥0.00 for both totals until the presenter answers, and leaves account null.
        showQmCardAccount(null);
        tvCardList.setOnClickListener(v -> {
            Intent intent = new Intent(MyQmCardActivity.this, QmCardListActivity.class);
            // Both extras are Strings; before any account has loaded they are put as null, so
            // QmCardListActivity reads null for both keys.
            intent.putExtra("availableAllAmount", account == null ? null : account.getAvailableAllAmount());
            intent.putExtra("expirationAllAmount", account == null ? null : account.getExpirationAllAmount());
            launchActivity(intent);
        });
        tvBindCard.setOnClickListener(v -> launchActivity(new Intent(MyQmCardActivity.this, BindCardActivity.class)));
        tvBills.setOnClickListener(v -> launchActivity(new Intent(MyQmCardActivity.this, PayBillsActivity.class)));
    }

    /**
     * The account is read again each time the screen shows, so a card bound in BindCardActivity
     * is counted on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter is injected in setupActivityComponent, which BaseActivity runs during
        // onCreate, so it is set by the first onResume.
        mPresenter.loadQmCardAccount();
    }

    private void onTitleBarAction(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            finish();
        }
    }

    @Override
    public void showQmCardAccount(QmCardAccountBean qmCardAccountBean) {
        // The bean is stored even when null, so a null reply also clears the totals later passed
        // to the card list.
        account = qmCardAccountBean;
        String available = qmCardAccountBean == null ? null : qmCardAccountBean.getAvailableAllAmount();
        String expired = qmCardAccountBean == null ? null : qmCardAccountBean.getExpirationAllAmount();
        // Null or empty amounts show as 0.00; any other string is shown as given, e.g. "12.5"
        // gives "可用余额：¥12.5" with no reformatting.
        tvBalance.setText("可用余额：¥" + (TextUtils.isEmpty(available) ? "0.00" : available));
        tvExpiredAmount.setText("已过期：¥" + (TextUtils.isEmpty(expired) ? "0.00" : expired));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter appear as an app toast.
        SystemUtils.showAppToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here with NullPointerException before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Finishing is the only way the presenter can close this screen.
     */
    @Override
    public void killMyself() {
        finish();
    }
}
