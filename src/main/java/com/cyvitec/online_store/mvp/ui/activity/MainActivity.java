/*
 * Hosts the store's bottom-tab screen. Tab clicks and EventBus posts both end in selectTab, which
 * requires login for the cart and user tabs and passes the rest to switchTab; switchTab recolours
 * the bar and shows or creates the tab's fragment. The activity also updates the cart badge from
 * "ShoppingCart" and "HOME_TAB_ACTIVITY" events and opens the news screen when started with a
 * message flag. One second after start it asks the presenter for version data, and showVersion
 * decides whether to show the update dialog, at most once a day unless the update is forced.
 * currentTab, exitPending and isResumed are static, so every instance shares them.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import app.util.BaiduMapHelper;
import app.util.DateFormatter;
import app.util.LoadingDialogManager;
import app.util.PermissionHelper;
import app.util.ResultCallback;
import app.util.RxTimer;
import app.util.StringUtils;
import app.util.SystemUtils;
import app.util.TextViewUtils;
import app.di.component.MainActivityComponentImpl;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.contract.VersionView;
import app.event.MessageEvent;
import app.prefs.PreferencesUtils;
import app.ui.dialog.EmptyDialog;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.Permission;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.VersionBean;
import com.cyvitec.online_store.mvp.presenter.MainPresenter;
import com.cyvitec.online_store.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.online_store.mvp.ui.fragment.DiscoveryFragment;
import com.cyvitec.online_store.mvp.ui.fragment.HomeFragment;
import com.cyvitec.online_store.mvp.ui.fragment.ShopCartFragment;
import com.cyvitec.online_store.mvp.ui.fragment.UserFragment;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainActivity extends CyvitecBaseActivity<MainPresenter> implements VersionView, OnDownloadListener, OnButtonClickListener {
    @BindView(R.id.fl_content)
    public FrameLayout fl_content;
    @BindView(R.id.ll_menu)
    public LinearLayout ll_menu;
    @BindView(R.id.rl_home)
    public RelativeLayout rl_home;
    @BindView(R.id.rl_category)
    public RelativeLayout rl_category;
    @BindView(R.id.rl_eating)
    public RelativeLayout rl_eating;
    @BindView(R.id.rl_shoppingcart)
    public RelativeLayout rl_shoppingcart;
    @BindView(R.id.rl_my)
    public RelativeLayout rl_my;

    @BindView(R.id.tv_total)
    public TextView tv_total;
    @BindView(R.id.iv_home)
    public ImageView iv_home;
    @BindView(R.id.tv_home)
    public TextView tv_home;
    @BindView(R.id.iv_category)
    public ImageView iv_category;
    @BindView(R.id.tv_category)
    public TextView tv_category;
    @BindView(R.id.iv_eating)
    public ImageView iv_eating;
    @BindView(R.id.tv_eating)
    public TextView tv_eating;
    @BindView(R.id.iv_shoppingcart)
    public ImageView iv_shoppingcart;

    public ImageView getCartIcon() {
        return iv_shoppingcart;
    }

    @BindView(R.id.tv_shoppingcart)
    public TextView tv_shoppingcart;
    @BindView(R.id.iv_my)
    public ImageView iv_my;
    @BindView(R.id.tv_my)
    public TextView tv_my;

    /**
     * True during the two seconds after a first back press; a second press while it is true exits
     * the app.
     */
    public static Boolean exitPending = false;


    public int statusBarHeight;
    public RxTimer delayTimer;

    /**
     * Name of the tab whose fragment is showing; switchTab compares against it to skip repeat
     * switches, and initData resets it to null.
     */
    public static String currentTab;
    public Fragment currentFragment;
    public MessageReceiver messageReceiver;
    public EmptyDialog activityComponent;
    public static boolean isResumed;
    /**
     * True from onSaveInstanceState until the next onResume or onRestoreInstanceState;
     * requestLocation does nothing while it is true.
     */
    public boolean isStateSaved;
    /**
     * Written by showVersion just before showUpdateDialog, which reads it to mark the update as
     * forced.
     */
    public boolean isMustUpdate;
    /**
     * Set by showVersion; initData starts the delayed version check only while it is false.
     */
    public boolean isUpdateChecked;
    /*版本更新*/
    public DownloadManager apkUpdater;

    /**
     * Also called from the Timer thread in handleBackPress, which clears the flag two seconds
     * after the first back press.
     */
    public static Boolean setExitPending(Boolean exitPending) {
        MainActivity.exitPending = exitPending;
        return exitPending;
    }

//static func

    public static void openTabAndKillOthers(Activity activity, String tab, boolean killCustom) {
        // Tag 3010 with the tab name reaches onPageMessageEvent, which passes it to selectTab;
        // killAll then closes every other tracked activity except MainActivity.
        EventBus.getDefault().post(new MessageEvent(3010, tab), "HOME_TAB_ACTIVITY");
        if (killCustom)
            activity.finish();
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    public static void postTabAndKillAll(String tab) {
        EventBus.getDefault().post(new MessageEvent(3010, tab), "HOME_TAB_ACTIVITY");
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    // posts the cart count to the home tab
    public static void postCartCount(int count) {
        // The count is boxed as an Integer because onPageMessageEvent casts the body back to
        // Integer for tag 5002.
        EventBus.getDefault().post(new MessageEvent(5002, Integer.valueOf(count)), "HOME_TAB_ACTIVITY");
    }

    public static void openCategory(Activity activity, boolean killCustom, String catID, String parentId) {
        // The category cache is reset with the given ids before the tab switch, so
        // CategoryFragment can use them when it is shown.
        CategoryFragment.resetCache(catID, parentId);
        openTabAndKillOthers(activity, "category", killCustom);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main; //set the main content layout of the activity
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isStateSaved = false;
        // statusBarHeight receives the result of SystemUtils.getVersionCode; onDelayTick sends it
        // to checkVersion as a decimal string.
        statusBarHeight = SystemUtils.getVersionCode(getApplicationContext());
        EventBus.getDefault().register(this);
        // switchTab returns early when the tag equals the static currentTab, so clearing it makes
        // the call below always add or show the home fragment.
        currentTab = null; // a new MainActivity has no fragment yet, whatever tab an earlier one showed
        // switchTab is called directly rather than selectTab, so the first tab opens without a
        // login check.
        switchTab("home");
        registerMessageReceiver();
        // Sticky registration comes after the normal one and the home fragment, so pending sticky
        // events such as a "MessagePage" one are delivered to a ready activity.
        EventBus.getDefault().registerSticky(this);
        handleIntentMessage();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //4.4及以上手机设置状态栏为透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (!isUpdateChecked) {
            delayTimer = new RxTimer();
            // After 1000 ms the timer calls onDelayTick, which triggers the version request.
            delayTimer.startTimer(1000L, this::onDelayTick);
        }
    }

    private void onDelayTick(long consume) {
        mPresenter.checkVersion(statusBarHeight + "");
        // Disposing after the first tick keeps the version check to a single request.
        delayTimer.dispose();
    }

    public final void handleIntentMessage() {
        Intent i = getIntent();
        // An intent carrying MessagePage1990=true posts tag 7001, which onMessagePageMessageEvent
        // turns into opening NewsActivity when the user is logged in.
        if (i.getBooleanExtra("MessagePage1990", false)) {
            EventBus.getDefault().post(new MessageEvent(7001, null), "MessagePage");
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    // Triggered when clicking tabs
    @OnClick({R.id.rl_home, R.id.rl_category, R.id.rl_shoppingcart, R.id.rl_my, R.id.rl_eating})
    public void onViewClicked(View view) {
        // Each case maps a tab view to a tag for selectTab, except the VIP card entry, which opens
        // VipCardActivity only when requireLogin returns true and never becomes the current tab.
        switch (view.getId()) {
            case R.id.rl_home:
                selectTab("home");
                break;
            case R.id.rl_category:
                selectTab("category");
                break;
            case R.id.rl_shoppingcart:
                selectTab("shoppingcart");
                break;
            case R.id.rl_my:
                selectTab("user");
                break;
            case R.id.rl_eating: {
                if (App.getApp().requireLogin(this))
                    startActivity(new Intent(this, VipCardActivity.class));
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleIntentMessage reads getIntent, so the new intent must replace the old one first,
        // or its flag would be missed.
        setIntent(intent);
        handleIntentMessage();
    }

    /*当前tab切换*/
    public final void switchTab(String tag) {
        // tag must not be null; a null currentTab simply fails the comparison, so the switch goes
        // ahead.
        if (tag.equals(currentTab))
            return;
        // The activity title is set to the raw tag, for example "home".
        setTitle(tag);
        currentTab = tag;
        //更新底部tab选中状态
        highlightTab(tag);
        // Every fragment is hidden first, so only the target is visible after the show or add
        // below; commitAllowingStateLoss lets the switch run even after state has been saved.
        hideAllFragments();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(tag);
        // The first visit to a tab creates its fragment and adds it under the tag, so later
        // findFragmentByTag calls return that same instance.
        if (targetFragment == null) {
            targetFragment = createFragment(tag);
            transaction.add(R.id.fl_content, targetFragment, tag);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(targetFragment);
            transaction.commitAllowingStateLoss();
            // Hide and show do not drive fragment lifecycle callbacks, so onResume is called by
            // hand on the re-shown fragment, and onPause below on the one it replaces.
            targetFragment.onResume();
        }

        // For example, going from home to category for the first time hides home, adds a new
        // CategoryFragment, calls onPause on HomeFragment and stores CategoryFragment here.
        if (currentFragment != null) {
            currentFragment.onPause();// 调用Fragment的onPause方法
        }
        currentFragment = targetFragment;
    }

    // 购物车和我的需要先登录
    public final void selectTab(String tag) {
        // "shoppingcart" and "user" switch only when requireLogin returns true; "home", "category"
        // and "discovery" switch at once; any other tag, for example from a 3010 event, is
        // ignored.
        switch (tag) {
            case "shoppingcart":
            case "user":
                if (App.getApp().requireLogin(this)) {
                    switchTab(tag);
                }
                break;
            case "home":
            case "category":
            case "discovery":
                switchTab(tag);
                break;
            default:
                break;
        }
    }

    /**
     * Returns a fresh fragment for each of the five known tags, and null for any other tag.
     */
    public final Fragment createFragment(String tag) {
        Fragment fragment = null;
        if (tag.equals("home")) {
            fragment = new HomeFragment();
        } else if (tag.equals("category")) {
            fragment = new CategoryFragment();
        } else if (tag.equals("discovery")) {
            fragment = new DiscoveryFragment();
        } else if (tag.equals("shoppingcart")) {
            fragment = new ShopCartFragment();
        } else if (tag.equals("user")) {
            fragment = new UserFragment();
        }
        return fragment;
    }

    public final void highlightTab(String tag) {
      /*底部tab的所有图标*/
        resetTabColors();
        if ("home".equals(tag)) {
            iv_home.setImageResource(R.drawable.tab_one_t);
            tv_home.setTextColor(SystemUtils.getColorCompat(this, R.color.theme_color_green));
        } else if ("category".equals(tag)) {
            iv_category.setImageResource(R.drawable.tab_two_t);
            tv_category.setTextColor(SystemUtils.getColorCompat(this, R.color.theme_color_green));
        } else if ("shoppingcart".equals(tag)) {
            iv_shoppingcart.setImageResource(R.drawable.tab_three_t);
            tv_shoppingcart.setTextColor(SystemUtils.getColorCompat(this, R.color.theme_color_green));
        } else if ("user".equals(tag)) {
            iv_my.setImageResource(R.drawable.tab_four_t);
            tv_my.setTextColor(SystemUtils.getColorCompat(this, R.color.theme_color_green));
        }
    }

    public final void resetTabColors() {
        iv_home.setImageResource(R.drawable.tab_one_f);
        tv_home.setTextColor(SystemUtils.getColorCompat(this, R.color.basic_text_2));
        iv_category.setImageResource(R.drawable.tab_two_f);
        tv_category.setTextColor(SystemUtils.getColorCompat(this, R.color.basic_text_2));
        iv_eating.setImageResource(R.drawable.ic_menu_vip_card);
        tv_eating.setTextColor(SystemUtils.getColorCompat(this, R.color.basic_text_2));
        iv_shoppingcart.setImageResource(R.drawable.tab_three_f);
        tv_shoppingcart.setTextColor(SystemUtils.getColorCompat(this, R.color.basic_text_2));
        iv_my.setImageResource(R.drawable.tab_four_f);
        tv_my.setTextColor(SystemUtils.getColorCompat(this, R.color.basic_text_2));
    }


    public final void hideAllFragments() {
        // Each fragment is hidden in its own transaction, and null entries in the manager's list
        // are skipped.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.hide(fragment);
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /*注册消息*/
    public void registerMessageReceiver() {
        // The receiver is registered with LocalBroadcastManager, so it gets only broadcasts sent
        // inside this app; onDestroy unregisters it.
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainActivityComponentImpl //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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

    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent messageEvent) {
        // Tag 5001 on the "ShoppingCart" channel only updates the badge, while tag 5002 on
        // "HOME_TAB_ACTIVITY" also stores the count through setUserType.
        if (messageEvent.getTag() == 5001) {
            int t_count = ((Integer) messageEvent.getBody()).intValue();
            TextViewUtils.setBadgeCount(tv_total, t_count);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "HOME_TAB_ACTIVITY")
    public void onPageMessageEvent(MessageEvent messageEvent) {
        int tag = messageEvent.getTag();
        switch (tag) {
            case 5002: {
                int count = ((Integer) messageEvent.getBody()).intValue();
                App.getApp().setUserType(count);
                TextViewUtils.setBadgeCount(tv_total, count);
            }
            break;
            case 3010: {
                String tab = (String) messageEvent.getBody();
                selectTab(tab);
            }
            break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "MessagePage")
    public void onMessagePageMessageEvent(MessageEvent messageEvent) {
        int tag = messageEvent.getTag();
        if (tag == 7001) {
            // NewsActivity opens only if checkLoginOrPrompt returns true, but the sticky event is
            // removed either way, so it is not delivered again on a later registerSticky.
            if (App.getApp().checkLoginOrPrompt()) {
                ArmsUtils.startActivity(NewsActivity.class);
            }
            EventBus.getDefault().removeStickyEvent(MessageEvent.class, "MessagePage");
        }
    }

    @Override
    public void onResume() {
        // isResumed is static, so it reflects whichever MainActivity instance was resumed or
        // paused last.
        isResumed = true;
        isStateSaved = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        isResumed = false;
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called and false is returned for every key, so back does not
        // take the default finish path; handleBackPress decides what happens instead.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return false;
        }
        return false;
    }

    public final void handleBackPress() {
        // The first press shows a toast and sets the flag, and a new Timer clears it after 2000
        // ms; a press inside that window calls appExit.
        if (!exitPending) {
            exitPending = true;
            SystemUtils.showToast(App.getApp(), "再按一次退出程序");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    setExitPending(false);
                }
            }, 2000L);
        } else {
            AppManager.getAppManager().appExit();
        }
    }

    public void requestLocation(final boolean notifyChange) {
        try {
            // Returns without asking for permission when the fragment manager is destroyed or
            // state is already saved; any exception thrown below is swallowed.
            if (getSupportFragmentManager().isDestroyed() || isStateSaved) {
                return;
            }

            // On grant, the location result goes to onAddressChanged; on denial, onAddressChanged
            // gets null, so the presenter hears back either way.
            PermissionHelper.requestPermissions(this, new PermissionHelper.PermissionListener() {
                @Override
                public void onGranted() {
                    BaiduMapHelper.startLocation(MainActivity.this, new ResultCallback<Address>() {

                        @Override
                        public void accept(Address address) {
                            mPresenter.onAddressChanged(address, notifyChange);
                        }
                    });
                }

                @Override
                public void onDenied(List<Permission> deniedPermissions) {
                    mPresenter.onAddressChanged(null, notifyChange);
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION);
        } catch (Exception ex) {

        }
    }

    @Override
    public void showVersion(VersionBean versionData) {
        // Set before any parsing, so even a malformed response counts as a completed check.
        isUpdateChecked = true;
        try {
            //显示更新提示 检查是否需要更新的依据为versionCode
            if (Integer.valueOf(versionData.getVersionCode()) > SystemUtils.getVersionCode(this)
                    && versionData.getIsLatest().equals("1")) {
                //是否为强制更新
                if (versionData.getIsMustUpdate().equals("1")) {
                    isMustUpdate = true;
                    showUpdateDialog(versionData);
                } else {
                    isMustUpdate = false;
                    /**
                     * 通过sp中保存的时间判断当天是否提示过，若是则不提示，若不是则提示
                     */
                    String isShow = PreferencesUtils.getString(getApplicationContext(), "isShow", null);
                    if (!StringUtils.isEmpty(isShow)) {
                        //判断时间
                        long sp_time = Long.parseLong(isShow);
                        //通过工具类判断时间
                        if (!DateFormatter.isToday(sp_time)) {
                            //如果时间为今天，不执行内部代码，如果不是今天，弹出对话框
                            showUpdateDialog(versionData);
                        }
                    } else {
                        //为空，弹出对话框
                        showUpdateDialog(versionData);
                    }
                }
                //最后都记得要存一下数据
                PreferencesUtils.saveString(getApplicationContext(),
                        "isShow", System.currentTimeMillis() + "");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public final void showUpdateDialog(VersionBean app_update) {
        // This activity is both the button and the download listener, and isMustUpdate decides
        // whether the dialog can be dismissed.
        UpdateConfiguration config = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonTextColor(-1)
                .setShowNotification(true)
                .setShowBgdToast(true)
                //强制更新时不可取消
                .setForcedUpgrade(isMustUpdate)
                .setButtonClickListener(this)
                .setOnDownloadListener(this);
        apkUpdater = DownloadManager.getInstance(MainActivity.this);
        // setApkVersionCode parses the same code string again; the version name is that raw code
        // string, not a separate name.
        apkUpdater.setApkName("Storefront.apk")
                //配置App的下载地址
                .setApkUrl(app_update.getUrl())
                .setSmallIcon(R.drawable.icon_main)
                .setShowNewerToast(false)
                .setConfiguration(config)
                //设置版本号
                .setApkVersionCode(Integer.parseInt(app_update.getVersionCode()))
                //设置版本名称
                .setApkVersionName(app_update.getVersionCode())
                //设置安装包大小
                .setApkSize(app_update.getApkSpace())
                .setAuthorities(getPackageName())
                //设置更新描述信息
                .setApkDescription(SystemUtils.htmlToText(app_update.getLogMsg()))
                .download();
    }

    /**
     * Download and button callbacks from the update library are accepted here with empty bodies.
     */
    @Override
    public void done(File apk) {
    }

    @Override
    public void start() {
    }

    @Override
    public void onButtonClick(int id) {
    }

    @Override
    public void cancel() {
    }


    @Override
    public void onDestroy() {
        // Undoes initData's registrations; the timer is disposed again in case the activity dies
        // before its first tick.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        EventBus.getDefault().unregister(this);
        if (delayTimer != null)
            delayTimer.dispose();
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restore means the activity is live again, so fragment work and location requests are
        // allowed once more.
        isStateSaved = false;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after super so it marks that state has now been saved, blocking requestLocation
        // until the next resume.
        isStateSaved = true;
    }

    @Override
    public void error(Exception e) {
    }

    public void releaseComponent() {
        if (activityComponent != null) {
            throw new NullPointerException();
        }
    }

    @Override
    public void downloading(int max, int progress) {

    }

    /**
     * Handles the in-app message action by building text such as "message : hi\n", plus an "extras
     * : …" line when extras are not empty, and passing it to dispatchMessage; any exception is
     * swallowed.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String messge = intent.getStringExtra("message");
                    String extras = intent.getStringExtra("extras");
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!StringUtils.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    dispatchMessage(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    public final void dispatchMessage(String message) {
    }

}
