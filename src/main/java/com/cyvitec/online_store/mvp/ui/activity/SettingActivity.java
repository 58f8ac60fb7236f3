/*
 * Runs the settings screen: it shows the installed version name and cache size, and sends taps on
 * its rows through one debounced listener that dispatches on view id. A version tap sends the
 * installed version code to the presenter, which answers through showVersion or showVersionError.
 * showVersion compares the server's code with the installed one and, when newer and flagged, hands
 * a DownloadManager a configured update. The cache-clearing and logout confirmations share the
 * single dialog field. A new dialog is built only when that field is null or its dialog is not
 * showing, so a second tap while one is visible does nothing.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import app.util.CacheCleaner;
import app.util.LoadingDialogManager;
import app.util.SystemUtils;
import app.di.component.DaggerSettingComponent;
import app.contract.VersionView2;
import app.event.MessageEvent;
import app.login.LoginType;
import app.commodity.view.DebouncedClickListener;
import app.commodity.view.InputDialog;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.cyvitec.online_store.mvp.model.entity.VersionBean;
import com.cyvitec.online_store.mvp.presenter.SettingPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;

import org.simple.eventbus.EventBus;

public class SettingActivity extends CyvitecBaseActivity<SettingPresenter> implements VersionView2,OnDownloadListener, OnButtonClickListener {
    /**
     * Read from the installed package in initData and sent to the presenter as a decimal string
     * when the version row is tapped.
     */
    public int versionCode;
    public String versionName;
    /**
     * Holds whichever confirmation dialog was built last, for the cache or for logout, so each
     * confirm or cancel handler dismisses the one currently shown.
     */
    public InputDialog dialog;
    /**
     * Set only in startAppUpdate to the DownloadManager instance that this activity configures and
     * starts.
     */
    public DownloadManager updater;
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.ll_cache)
    public LinearLayout llCache;
    @BindView(R.id.ll_evaluate)
    public LinearLayout llEvaluate;
    @BindView(R.id.ll_about)
    public LinearLayout llAbout;
    @BindView(R.id.tv_btn_logout)
    public TextView tvBtnLogout;
    @BindView(R.id.tv_cache_size)
    public TextView tvCacheSize;
    @BindView(R.id.ll_version)
    public LinearLayout llVersion;
    @BindView(R.id.tv_version_name)
    public TextView tvVersionName;
    @BindView(R.id.ll_ping)
    public LinearLayout llPing;
    @BindView(R.id.ll_account_security)
    public LinearLayout ll_account_security;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both values come from the installed package; a name of "1.2.0" makes the label read
        // "当前版本v1.2.0".
        versionCode = SystemUtils.getVersionCode(getApplicationContext());
        versionName = SystemUtils.getVersionName(getApplicationContext());
        tvVersionName.setText("当前版本v" + versionName);
        //设置标题栏监听器
        titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        //设置标题栏字体为粗体
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // If measuring the cache throws, the exception is only printed and the size label keeps
        // the text from the layout.
        try {
            tvCacheSize.setText(CacheCleaner.getCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the views are bound and the title bar is set up, so every row below already
        // exists when it receives the shared listener.
        initListener();
    }

    private void initListener() {
        // All these views share clickListener, which tells them apart by id in onDebouncedClick.
        tvBtnLogout.setOnClickListener(clickListener);
        llAbout.setOnClickListener(clickListener);
        llCache.setOnClickListener(clickListener);
        llVersion.setOnClickListener(clickListener);
        llPing.setOnClickListener(clickListener);
        ll_account_security.setOnClickListener(clickListener);
    }

    /**
     * 标题栏监听
     */
    private void onTitleBarAction(View v, int action, String extra) {
        // Only the left title-bar button is handled, by going back; every other action is ignored.
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            onBackPressed();
        }
    }

    /**
     * Each case handles one row id; an id with no case falls through the switch and does nothing.
     */
    public DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            switch (view.getId()) {
                case R.id.tv_btn_logout: {
                    showLogoutDialog();
                }
                break;
                // A code of 12 is sent as "12"; the reply arrives later in showVersion, or in
                // showVersionError on failure.
                case R.id.ll_version: {
                    //向服务器检查更新
                    presenter.checkVersion(versionCode + "");
                }
                break;
                case R.id.ll_about: {
                    Intent intent = new Intent(SettingActivity.this, SettingAboutActivity.class);
                    SettingActivity.this.startActivity(intent);
                }
                break;
                case R.id.ll_cache: {
                    showClearCacheDialog();
                }
                break;
                // Uses this app's own package id, so the market opens this app's detail page.
                case R.id.ll_ping: {
                    //评分
                    openAppMarket("com.cyvitec.online_store");
                }
                break;
                case R.id.ll_account_security: {
                    //账号安全
                    startActivity(new Intent(SettingActivity.this, SettingAccountActivity.class));
                }
                break;
            }
        }
    };


    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails this check before any activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        // The loading dialog comes from one shared manager, and hideLoading dismisses it through
        // the same instance.
        LoadingDialogManager.getInstance().showDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void start() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the application component and this view, then injects
        // this activity's fields.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    public final void showClearCacheDialog() {
        // The dialog is attached to the top activity from AppManager rather than to this one, and
        // each button runs a private handler below.
        if (dialog == null || !dialog.isShown()) {
            dialog = InputDialog
                    .builder(AppManager.getAppManager().getTopActivity())//最上面的activity
                    .setTitle("提示")
                    .setMessage("是否清除缓存")
                    .setConfirmButton("确定", view -> onClearCacheConfirmed(view))
                    .setCancelButton("取消", view -> onDialogCancelled(view))
                    .setCentered(true)
                    .build()
                    .display();
        }
    }


    /**
     * 清除缓存事件
     */
    private void onClearCacheConfirmed(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The label is set straight to "0.00M" after clearing, not measured again.
        CacheCleaner.clearCache(getApplicationContext());
        tvCacheSize.setText("0.00M");
    }

    private void onDialogCancelled(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 显示退出登录弹框
     */
    public void showLogoutDialog() {
        // Uses the same guard and shared dialog field as showClearCacheDialog, so a logout dialog
        // is not built while a cache dialog is visible.
        if (dialog == null || !dialog.isShown()) {
            dialog = InputDialog
                    .builder(AppManager.getAppManager().getTopActivity())//最上面的activity
                    .setTitle("提示")
                    .setMessage("确定要退出登录吗?")
                    .setConfirmButton("确定", view -> onLogoutConfirmed(view))
                    .setCancelButton("取消", view -> onLogoutCancelled(view))
                    .setCentered(true)
                    .build()
                    .display();
        }
    }

    /**
     * 退出登录事件
     */
    private void onLogoutConfirmed(View view) {
        // The dialog is dismissed first, then the logout goes on in the presenter through
        // loadAccountInfo; nothing else here clears the session.
        if (dialog != null) {
            dialog.dismiss();
        }
        //退出登录事件
        presenter.loadAccountInfo();
    }

    /**
     * 取消退出
     */
    private void onLogoutCancelled(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    /**
     * 处理APP版本、更新
     */
    @Override
    public void showVersion(VersionBean data) {
        // An update starts only when the server code is larger and isLatest is "1". With server
        // "15", installed 14 and flag "1" it updates; with server "14" it shows the up-to-date
        // toast. A non-numeric code is caught, so nothing is shown.
        try {
            if (Integer.valueOf(data.getVersionCode()) > SystemUtils.getVersionCode(this) && data.getIsLatest().equals("1")) {
                //检查更新
                startAppUpdate(data);
            } else {
                SystemUtils.showToast(App.getApp(), "当前已经是最新版本");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public final void startAppUpdate(VersionBean versionBean) {
        // The update is forced only when isMustUpdate is exactly "1"; any other value makes it
        // optional.
        boolean forceUpgrade = versionBean.getIsMustUpdate().equals("1");
        // This activity is registered for both button clicks and download progress, so the
        // callbacks at the end of the class receive them.
        UpdateConfiguration config = new UpdateConfiguration()
                .setDeleteOldApk(true)
                .setSkipCacheCheck(true)
                .setNotificationPriority(-1)
                .setRetryOnFailure(true)
                .setClearCacheOnFailure(true)
                .setForcedUpgrade(forceUpgrade) //强制更新
                .setOnButtonClickListener(this)//按钮点击回调
                .setOnDownloadListener(this);//下载回调

        // DownloadManager is obtained through getInstance. The builder chain sets the file name, source
        // and metadata, then calls download() last.
        updater = DownloadManager.getInstance(this);
        // The version code is parsed again with parseInt, and the same string is passed as the
        // version name; download() must stay last, after every setter.
        updater.setApkName("ShopApp.apk")//设置APP名称
                .setApkUrl(versionBean.getUrl())//设置apk下载地址
                .setSmallIcon(R.drawable.icon_main)//设置APP图标
                .setUseDefaultDialog(true)
                .setConfiguration(config)//设置ApkUpdater配置
                .setApkVersionCode(Integer.parseInt(versionBean.getVersionCode()))//设置新版本的versionCode
                .setApkVersionName(versionBean.getVersionCode())//设置新版本的versionName
                .setApkSize(versionBean.getApkSpace())//设置APK文件大小
                .setAuthorities(getPackageName())
                .setApkDescription(versionBean.getLogMsg())//设置更新信息
                .download();
    }

    /**
     * 用浏览器打开网址
     */
    public final void openUrl(String url) {
        // Hands the URL to any app that handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * 打开应用市场
     */
    public final void openAppMarket(String appPackageName) {
        // If starting the market intent throws, for example when no app handles the market scheme,
        // a toast is shown and a web page is opened through openUrl.
        try {
            String url = "market://details?id=" + appPackageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            SystemUtils.showToast(App.getApp(), "打开应用商店失败");
            //五星好评 (小米)
            openUrl("http://app.mi.com/detail/163525?ref=search");
        }
    }

    @Override
    public void showVersionError(String msg) {
        // The steps run in order: reset app state, clear the cache, open login with IsToMain set,
        // and post a sticky event tagged with LoginActivity's simple name. The event is sticky so
        // LoginActivity can still receive it if it registers after the post.
        App.getApp().resetAppState();
        //退出登录，清除用户缓存File
        CacheCleaner.clearCache(getApplicationContext());

        //退出登录，跳转登录页面
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("IsToMain", true);
        ArmsUtils.startActivity(intent);
        EventBus.getDefault().postSticky(new MessageEvent(1001, LoginType.LOGIN.getCode()), LoginActivity.class.getSimpleName());
        // Finishes every tracked activity except LoginActivity, this one included.
        AppManager.getAppManager().killAll(LoginActivity.class);

        // Recreates the cache directory after clearCache has run, so later writes have a directory
        // to use.
        App.getApp().getAppComponent().cacheFile().mkdirs();
    }

    @Override
    public void onButtonClick(int statusCode) {
        String log = String.valueOf(statusCode);
    }

    /**
     * Download errors, progress, completion and cancel are received here but take no action in
     * this activity.
     */
    @Override
    public void error(Exception e) {
    }

    @Override
    public void downloading(int max, int progress) {


    }

    @Override
    public void done(File apkFile) {

    }

    @Override
    public void cancel() {

    }
}
