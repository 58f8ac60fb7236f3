/*
 * Provides the settlement screen: it supplies its layout and leaves initData empty, so the screen
 * has no setup of its own. It implements the plain view contract, showing messages as toasts on
 * the application context, showing and hiding the shared loading dialog, and finishing itself on
 * request. Its presenter and other fields are supplied by the Dagger component built in
 * setupActivityComponent.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.LoadingDialogManager;
import app.util.SystemUtils;
import app.di.component.DaggerSettlementComponent;
import app.contract.PlainView2;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.presenter.SettlementPresenter;
import com.cyvitec.online_store.R;

public class SettlementActivity extends CyvitecBaseActivity<SettlementPresenter> implements PlainView2 {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_settlement;
    }

    /**
     * Nothing is set up here; the screen shows only what its layout declares.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils to start.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the application component and this view, then injects this
        // activity.
        DaggerSettlementComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

}
