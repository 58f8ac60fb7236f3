/*
 * Shows the About screen, with two rows that each open an agreement page in HtmlActivity. initData
 * binds the title bar and sends both rows to one click listener, which picks the page by the
 * clicked view's id. Loading display goes through the shared LoadingDialogManager, and messages
 * appear as toasts on the application context.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import app.util.LoadingDialogManager;
import app.util.SystemUtils;
import app.di.component.DaggerSettingAboutComponent;
import app.contract.EmptyView2;
import app.commodity.view.DebouncedClickListener;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.presenter.SettingAboutPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @description 关于
 */
public class SettingAboutActivity extends CyvitecBaseActivity<SettingAboutPresenter> implements EmptyView2 {
    @BindView(R.id.title_bar)
    public CommonTitleBar titlebar;
    @BindView(R.id.ll_one)
    public LinearLayout llOne;
    @BindView(R.id.ll_two)
    public LinearLayout llTwo;

    /**
     * Action code 2 calls onBackPressed rather than finish, so normal back handling applies; other
     * actions are ignored.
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


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titlebar.setListener((view, action, title) -> onTitleBarAction(view, action, title));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Both rows share clickListener, and any other id falls through the switch with no effect.
        llOne.setOnClickListener(clickListener);
        llTwo.setOnClickListener(clickListener);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingAboutComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages here use showToast with the application context rather than showAppToast.
        SystemUtils.showToast(App.getApp(), message);
    }

    /**
     * showLoading and hideLoading use the same LoadingDialogManager instance, so a dismiss from
     * any caller closes the dialog shown here.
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

    /**
     * Dispatches on view id. ll_one opens the service agreement page and ll_two the privacy
     * agreement page, each with the same two true flags passed to HtmlActivity.start.
     */
    public DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            switch (v.getId()) {
                case R.id.ll_one:
                    HtmlActivity.start(SettingAboutActivity.this, "http://static.store.example/xd/serviceAgreement.html", true, true);
                    break;
                case R.id.ll_two:
                    HtmlActivity.start(SettingAboutActivity.this, "http://static.store.example/xd/privacyAgreement.html", true, true);
                    break;
            }
        }
    };
}
