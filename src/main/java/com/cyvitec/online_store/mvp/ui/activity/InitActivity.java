/*
 * Launch screen that holds startup until the user accepts the privacy agreement. initData drops a
 * relaunch that was only brought to front, forwards a push-click flag as a sticky event, registers
 * for events and then calls showAgreementDialog. Once consent is stored, SDKs are started and
 * checkLaunchState asks the presenter for the address, directly on first run and otherwise after a
 * location permission request. The presenter answers through showAddressShop. A sticky event with
 * tag 8001 on the location-permission channel triggers the same request. Declining consent opens
 * an exit dialog, which either reopens the agreement dialog or finishes.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.store.AppDirs;
import app.util.BaiduMapHelper;
import app.util.LocationHelper;
import app.util.ResultCallback;
import app.util.SystemUtils;
import app.di.component.InitComponent;
import app.contract.AddressShopView2;
import app.event.MessageEvent;
import com.cyvitec.online_store.mvp.cache.StringManager;
import app.prefs.PreferencesUtils;
import app.commodity.view.PrivacyPolicyDialog;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.presenter.InitPresenter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class InitActivity extends BaseActivity<InitPresenter> implements AddressShopView2 {
    @BindView(R.id.iv_bg)
    public ImageView iv_bg;
    /**
     * Both dialogs are kept in fields so that a second call replaces a dialog only when none
     * exists or the current one is no longer shown.
     */
    public PrivacyPolicyDialog agreementDialog;
    public PrivacyPolicyDialog exitDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_init; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 防止重复启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning here skips all the setup below, including the agreement dialog, for an
            // instance that was only brought to front.
            finish();
            return;
        }
        App.lastState = 1;
        setTheme(R.style.AppTheme);
        handleLaunchMessage();
        if (getIntent().getBooleanExtra("MessagePage1990", false)) {
            // The post is sticky so that a message-page subscriber that registers later still
            // receives event 7001.
            EventBus.getDefault().postSticky(new MessageEvent(7001, null), "MessagePage");
        }
        // 注册页面广播接收器
        EventBus.getDefault().registerSticky(this);

        // Startup continues from here either at once, if consent is stored, or later from the
        // dialog's agree button.
        showAgreementDialog();
    }

    /**
     * The presenter loads address and shop data and delivers the result to showAddressShop.
     */
    public final void requestInit() {
        mPresenter.loadAddress();
    }


    /**
     * 处理推送点击进入对应页面
     */
    public final void handleLaunchMessage() {
        // onNewIntent calls this after setIntent, so the flag is read from the newest intent and
        // not from the first launch intent.
        boolean jumpMessage = getIntent().getBooleanExtra("MessagePage1990", false);
        if (jumpMessage) {
            //跳转消息页面
            EventBus.getDefault().postSticky(new MessageEvent(7001, null), "MessagePage");
        }
    }

    public final void checkLaunchState() {
        // A missing "init" string marks the first run. The marker is saved and the address is
        // requested without asking for location. On later runs, location permission is requested
        // first. A refusal goes straight to requestInit. A grant waits for the startLocation
        // callback before calling requestInit.
        if (StringManager.get(InitActivity.this, "init", null) == null) {
            StringManager.save(InitActivity.this, "init", "init");
            requestInit();
        } else {
            BaiduMapHelper.requestLocationPermission(InitActivity.this, new ResultCallback<Boolean>() {
                @Override
                public void accept(Boolean value) {
                    if (value) {
                        BaiduMapHelper.startLocation(InitActivity.this, new ResultCallback<Address>() {
                            @Override
                            public void accept(Address value) {
                                // The located Address is not used here; only the callback's
                                // arrival matters before continuing.
                                proceedToMain(InitActivity.this);
                            }
                        });
                    } else {
                        proceedToMain(InitActivity.this);
                    }
                }
            });
        }
    }

    /**
     * This static helper only forwards to requestInit on the given activity, so both permission
     * outcomes end in the same request.
     */
    public static void proceedToMain(InitActivity that) {
        that.requestInit();
    }

    @Override
    public void showAddressShop(AddressAndShop data) {
        // The combined address and shop data is handed to LocationHelper together with this
        // activity.
        LocationHelper.handleLocationResult(InitActivity.this, data);
    }


    public final void initSdks() {
        // initSdks is called only after consent is known: either from the stored flag or from the
        // agree button. It starts push first, then creates the app directories, then initializes
        // analytics.
        App.getApp().initPush();
        AppDirs.createAppDirs(getApplicationContext());
        // 統計SDK
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", isDebuggable() ? "Test" : "official", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public boolean isDebuggable() {
        boolean debuggable = false;
        try {
            // The app counts as debuggable when the FLAG_DEBUGGABLE bit is set. Any exception
            // leaves the result false.
            debuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception ignored) {
        }
        return debuggable;
    }

    /**
     * 消息提示框
     */
    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);
    }

    /**
     * 完成页面跳转
     */
    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here, before any activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component injects the presenter with this activity as its view.
        InitComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    public void showExitDialog() {
        // A new exit dialog is built only when there is none or the previous one is not showing,
        // so repeated declines do not stack dialogs.
        if (exitDialog == null || !exitDialog.isShown()) {
            exitDialog = PrivacyPolicyDialog.builder(this)
                    .setActivity(this)
                    .setCentered(false)
                    .setPositiveButton("去同意", v -> {
                        onGoAgreeClick(v);
                    })
                    .setNegativeButton("退出应用", v -> {
                        onExitClick(v);
                    })
                    .build()
                    .display();
        }
    }

    public void showAgreementDialog() {
        // Once consent is stored, the dialog is skipped and startup runs on every launch.
        if (PreferencesUtils.getBoolean(InitActivity.this, "string.agree_agreement", false) == true) {
            initSdks();
            checkLaunchState();
        } else if (agreementDialog == null || !agreementDialog.isShown()) {
            agreementDialog = PrivacyPolicyDialog.builder(this)
                    .setActivity(this)
                    .setCentered(true)
                    .setPositiveButton("同意", v -> {
                        onAgreeClick(v);
                    })
                    .setNegativeButton("不同意", v -> {
                        onDisagreeClick(v);
                    })
                    .build()
                    .display();
        }
    }


    /**
     * 不同意
     */
    private void onDisagreeClick(View view) {
        if (agreementDialog != null) {
            agreementDialog.dismiss();
        }
        // Declining does not close the app directly; it offers the exit dialog instead.
        showExitDialog();
    }

    /**
     * 同意
     */
    private void onAgreeClick(View view) {
        if (agreementDialog != null) {
            agreementDialog.dismiss();
        }
        // Consent is saved before the SDKs start, so the next launch takes the no-dialog branch of
        // showAgreementDialog.
        PreferencesUtils.saveBoolean(InitActivity.this, "string.agree_agreement", true);
        initSdks();
        checkLaunchState();
    }

    /**
     * 退出
     */
    private void onExitClick(View view) {
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        finish();
    }

    /**
     * 去同意
     */
    private void onGoAgreeClick(View view) {
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        // The stored flag is still false at this point, so this call shows the agreement dialog
        // again.
        showAgreementDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters the registerSticky call made in initData.
        EventBus.getDefault().unregister(this);//注销页面广播接收器
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "Tag.LOCATION_PERMISSION")
    public void onLoginMessageEvent(MessageEvent messageEvent) {
        // Only tag 8001 leads to the address request; events with other tags on this channel are
        // ignored.
        if (messageEvent.getTag() == 8001) {
            requestInit();
        }
    }

    /**
     * 进入应用时设置一下 Intent,不然获取到的还是首次进入应用的 Intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run before handleLaunchMessage, because that method reads getIntent().
        setIntent(intent);
        handleLaunchMessage();
    }

}
