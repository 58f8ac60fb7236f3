/*
 * Shows a fixed notice that no store delivers near the address, plus one action that opens
 * SelectAddressActivity. The presenter is injected, but this screen makes no calls to it. Its
 * loading callbacks do nothing, and messages go to an app toast.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.BlankView;
import app.di.component.DaggerNoShopComponent;
import app.util.SystemUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.presenter.NoShopPresenter;

/**
 * <p>描述：当前收货地址附近没有可配送的门店(定位结果 code 6)</p>
 * It is started as the only screen (LocationHelper kills the others); the user can only choose
 * another address, which runs the location flow again in SelectAddressActivity.
 */
public class NoShopActivity extends CyvitecBaseActivity<NoShopPresenter> implements BlankView {

    public TextView tvTip;
    public TextView tvChangeAddress;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNoShopComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_no_shop;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // tvTip is the layout's tv_title view and tvChangeAddress is tv_no_address_action. Both
        // texts are set here rather than in the layout.
        tvTip = findViewById(R.id.tv_title);
        tvChangeAddress = findViewById(R.id.tv_no_address_action);
        tvTip.setText("很抱歉，您所在的地址附近暂无门店提供配送服务");
        tvChangeAddress.setText("更换收货地址");
        // This activity is not finished on tap, so it stays on the back stack beneath
        // SelectAddressActivity.
        tvChangeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到手动选择收货地址页面
                SelectAddressActivity.start(NoShopActivity.this);
            }
        });
    }

    /**
     * Both loading callbacks are left empty because this screen shows no loading indicator.
     */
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

    /**
     * Checks that the intent is non-null, then starts it through ArmsUtils.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
