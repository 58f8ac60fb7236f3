/*
 * Shows one customer-contact entry. initData reads the "id" string extra from the launching Intent
 * and asks the injected presenter to load it. The presenter answers through showCustomerDetail,
 * which puts the title into the title bar and renders the HTML body into a scrollable TextView.
 * Loading, message and navigation callbacks from the view contract go to a shared loading dialog
 * manager, application toasts and ArmsUtils.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.LoadingDialogManager;
import app.util.SystemUtils;
import app.di.component.DaggerCustomerDetailComponent;
import app.contract.CustomerDetailView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CustomerDetailBean;
import com.cyvitec.online_store.mvp.presenter.CustomerDetailPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 说明: 客户联系中心Activity
 */

public class CustomerDetailActivity extends CyvitecBaseActivity<CustomerDetailPresenter> implements CustomerDetailView {


    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.tv_content)
    public TextView tvContent;



    /**
     * The returned layout must contain the titlebar and tv_content views bound above.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the left button is handled, in onTitleBarAction; every other title bar action does
        // nothing.
        titlebar.setListener((v, action, extra) -> {onTitleBarAction(v, action, extra);});
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        String id = getIntent().getStringExtra("id");
        // getStringExtra returns null when the Intent has no "id" extra, and that null is passed
        // to the presenter unchanged.
        mPresenter.loadCustomerDetail(id);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as its view and injects it, which
        // supplies the mPresenter that initData calls.
        DaggerCustomerDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
       // Both this and hideLoading go through the same getInstance() manager, so hideLoading
       // dismisses the dialog shown here.
       LoadingDialogManager.getInstance().showDelayed(this);
    }

    @Override
    public void hideLoading3() {
        // 此页面无需处理
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The toast uses the application context rather than this activity.
        SystemUtils.showToast(App.getApp(),message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null Intent before ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
    private void onTitleBarAction(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            onBackPressed();
        }
    }

    @Override
    public void showCustomerDetail(CustomerDetailBean bean) {
        titlebar.getCenterTextView().setText(bean.getTitle());
        // Html.fromHtml turns the content markup into styled text, and ScrollingMovementMethod
        // lets the TextView scroll text taller than itself.
        tvContent.setText(Html.fromHtml(bean.getContent()));
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

}
