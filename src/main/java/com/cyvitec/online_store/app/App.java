/*
 * Application singleton holding the app-wide session and state. On creation it registers an
 * activity resume hook and a screen-off receiver, resolves the server and upload URLs, restores
 * the token, user and shop from local storage into a UserSession, and gives secondary processes
 * their own WebView data directory. Other code reaches it through getApp and reads or writes the
 * token, user, address, shop and cart state through it, or gates actions on login. The
 * resumeRefresh flag links the hooks: screen-off and some memory trims set it and release
 * MainActivity's components, and the next resumed activity clears it and posts a foreground event.
 */
package com.cyvitec.online_store.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import common.log.LogUtils;
import lib.picker.ImageSelector;
import com.cyvitec.online_store.mvp.cache.StringManager;
import lib.store.app.main.cache.ShopCacheUtils;
import com.cyvitec.online_store.mvp.cache.UserManager;
import lib.store.app.main.cache.UserSession;
import app.event.MessageEvent;
import app.event.ServerUrls;
import app.login.LoginType;
import app.commodity.view.GlideImageLoader;
import app.commodity.view.InputDialog;
import ip.store.ImageIpManager;
import ip.store.IpManager;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.request.target.ViewTarget;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.cyvitec.online_store.mvp.model.entity.User;
import com.cyvitec.online_store.mvp.ui.activity.LoginActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.online_store.mvp.ui.fragment.HomeFragment;
import com.umeng.commonsdk.UMConfigure;

import java.util.Hashtable;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.simple.eventbus.EventBus;

public class App extends BaseApplication {
    public InputDialog loginDialog;
    public String registrationId;
    /**
     * Created by initDataManager during onCreate; most accessors below use it without a null
     * check, so they must not run before initComponents.
     */
    public UserSession dataManager = null;
    public int cartCount;
    public String deviceId;
    public int userType;
    public long timestamp;
    /**
     * Assigned in onCreate to the system-created application object, which getApp then returns.
     */
    public static App instance;
    public static int lastState = -1;
    public String channel;

    public boolean isPushRegistered;
    public boolean isForeground;
    public boolean isLaunchReady;
    /**
     * Starts true so the first activity resumed after launch posts the foreground event.
     */
    public boolean resumeRefresh = true;
    public int tabIndex;

    /**
     * Returns the stored instance once onCreate has run; called earlier, it builds an App with
     * new, outside the system, which has no base context attached.
     */
    public static synchronized App getApp() {
        if (null == instance) {
            instance = new App();
        }
        return instance;
    }

    /**
     * Base URLs are resolved before the session is restored, and the image picker is given a
     * Glide-backed loader.
     */
    public final void initComponents() {
        MultiDex.install(this);
        initBaseUrls();
        initLibraries();
        initUmeng();
        initDataManager();
        ImageSelector.getInstance().setImageLoader(new GlideImageLoader());
        // Glide keeps its request on a view tag; a dedicated id lets app code still call setTag on
        // the same views.
        ViewTarget.setTagId(R.id.glide_tag_id);
        String msg = "接收Registration Id : " + registrationId;

    }

    /**
     * Both privacy flags are set before initialize, as the Baidu SDKs require; an initialize
     * failure is only printed, so startup continues.
     */
    public final void initMapSdk() {
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        try {
            SDKInitializer.initialize(getApplicationContext());
            // Skipped if initialize throws, since it sits in the same try block.
            SDKInitializer.setCoordType(CoordType.BD09LL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from a fresh UserSession; the three restore calls dereference dataManager, so they
     * must follow the assignment.
     */
    public final void initDataManager() {
        dataManager = new UserSession();
        restoreToken();
        restoreUser();
        restoreShop();
    }

    /**
     * A non-empty stored address overrides the default in ServerUrls, and the upload address gets
     * the same treatment plus /restUpload; an empty one leaves the default in place.
     */
    public final void initBaseUrls() {
        //优先使用ipManager获得的地址
        String address = IpManager.getCheckedAddress(this);
        String uploadAddress = ImageIpManager.getCheckedAddress(this);
        if (!TextUtils.isEmpty(address)) {
            if (address.contains("http://") || address.contains("https://")) {
                ServerUrls.baseUrl = address;
            } else {
                ServerUrls.baseUrl = "http://" + address;
            }
        }
        if (!TextUtils.isEmpty(uploadAddress)) {
            if (uploadAddress.contains("http://") || uploadAddress.contains("https://")) {
                ServerUrls.uploadUrl = uploadAddress + "/restUpload";
            } else {
                ServerUrls.uploadUrl = "http://" + uploadAddress + "/restUpload";
            }
        }
        // The search domain mapping follows only the main address: set to the resolved base URL,
        // or removed when nothing is stored.
        if (!TextUtils.isEmpty(address)) {
            putSearchDomain(ServerUrls.baseUrl);
        } else {
            removeSearchDomain();
        }
    }

    /**
     * Brings up the map SDK first, then JPush, whose logging follows the debuggable flag.
     */
    public void initPush() {
        initMapSdk();
        JPushInterface.setDebugMode(getApp().isDebuggable()); // 设置开启日志,发布时请关闭日志
        // The core SDK's wake-up keep-alive is switched off before JPush initialises.
        JCoreInterface.setWakeEnable(this, false);//不开启保活推送sdk
        JPushInterface.init(this); //初始化sdk
    }

    /**
     * Only a cached shop with a non-empty id is placed in the session; otherwise the session's
     * shop is left as UserSession created it.
     */
    public final void restoreShop() {
        Shop shop = ShopCacheUtils.getShop(getApplicationContext());
        if (shop != null && !TextUtils.isEmpty(shop.getShopId())) {
            dataManager.setShop(shop);
        }
    }

    public final void initLibraries() {
        LogUtils.init(this);
    }

    public final void restoreToken() {
        String token = StringManager.get(this, "string.token", null);
        // A missing stored token becomes the empty string, which GlobalHttpHandlerImpl treats the
        // same as no token and answers by requesting a new one.
        if (token == null) {
            token = "";
        }
        dataManager.setToken(token);
    }

    /**
     * Only pre-initialises Umeng; the channel label is Test for debuggable builds and official
     * otherwise.
     */
    public final void initUmeng() {
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", isDebuggable() ? "Test" : "official");
    }

    public final void restoreUser() {
        List<User> users = UserManager.getUsers(getApplicationContext());
        if (users != null && users.size() > 0) {
            // When several users are stored, the last one in the list becomes the current user.
            dataManager.setUser(users.get(users.size() - 1));
        } else {
            dataManager.setUser(null);
        }
    }

    public boolean isPushRegistered() {
        return this.isPushRegistered;
    }

    public boolean isForeground() {
        return this.isForeground;
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application info; any exception yields false.
     */
    public boolean isDebuggable() {
        boolean isOnDebug = false;
        try {
            isOnDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception ignore) {
        }
        return isOnDebug;
    }

    public boolean isLoggedIn() {
        // Never null: restoreUser and clearUser hand null to setUser, which keeps an empty user.
        return this.dataManager.getUser().getLoginId() != null;
    }

    /**
     * Same test as isLoggedIn, but on failure it shows the login dialog rather than opening the
     * login screen directly.
     */
    public boolean checkLoginOrPrompt() {
        if (this.dataManager.getUser().getLoginId() == null) {
            showLoginDialog();
            return false;
        }
        return true;
    }

    public boolean isLaunchReady() {
        return this.isLaunchReady;
    }


    /**
     * 注册Activity生命周期
     */
    public final void registerActivityCallbacks() {
        // Of these callbacks only onActivityResumed does anything.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Clearing the flag before dispatching means only the first resume after it was
                // set posts the foreground event, not every later activity switch.
                if (App.isResumeRefresh(App.this)) {
                    App.setResumeRefresh(App.this, false);
                    App.dispatchForeground(App.this, activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * 注册屏幕事件
     */
    public final void registerScreenOffReceiver() {
        // Screen off arms the resume refresh and releases MainActivity's components if it is on
        // top.
        IntentFilter screenStatusIF = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        BroadcastReceiver mScreenStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                App.setResumeRefresh(App.this, true);
                App.triggerRefreshMain(App.this);
            }
        };
        registerReceiver(mScreenStatusReceiver, screenStatusIF);
    }

    /**
     * Drops the user (also from storage), address and shop detail, resets the tab to -1 and clears
     * the home and category caches; the shop kept by ShopCacheUtils and read by getShop is not
     * touched.
     */
    public void resetAppState() {
        clearUser();
        clearAddress();
        clearShop();
        setTabIndex(-1);
        HomeFragment.clearHomeCache();
        CategoryFragment.clearCachedData();
    }

    /**
     * A new dialog is built on the top activity only when none exists or the last one is no longer
     * shown, so repeated calls don't stack dialogs.
     */
    public void showLoginDialog() {
        if (loginDialog == null || !loginDialog.isShown()) {
            loginDialog = InputDialog.builder(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setMessage("是否去登录")
                    .setConfirmButton("确定", this::goToLogin)
                    .setCancelButton("取消", this::dismissDialog)
                    .setCentered(true)
                    .build()
                    .display();
        }
    }

    private void goToLogin(View view) {
        if (loginDialog != null)
            loginDialog.dismiss();
        // Posted as sticky before the activity starts, so a subscriber that registers later under
        // the LoginActivity tag still receives it.
        EventBus.getDefault().postSticky(new MessageEvent(1001, LoginType.LOGIN.getCode()), "LoginActivity");
        ArmsUtils.startActivity(LoginActivity.class);
    }

    private void dismissDialog(View view) {
        if (loginDialog != null)
            loginDialog.dismiss();
    }

    /**
     * Acts only when MainActivity is the top activity; any exception from releaseComponent is
     * swallowed, so the screen-off and memory-trim paths can't crash on it.
     */
    public final void refreshMainActivity() {
        if (AppManager.getAppManager().getTopActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) AppManager.getAppManager().getTopActivity();
            try {
                mainActivity.releaseComponent();
            } catch (Exception ignore) {

            }
        }
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setPushRegistered(boolean pushRegistered) {
        isPushRegistered = pushRegistered;
    }

    public void setAddress(Address address) {
        dataManager.setAddress(address);
    }

    /**
     * Keeps the on-disk cache in step with the session: a null shop or one without an id clears
     * the cache, so restoreShop restores nothing at the next launch.
     */
    public void setShop(Shop shop) {
        dataManager.setShop(shop);
        if (shop == null || TextUtils.isEmpty(shop.getShopId())) {
            ShopCacheUtils.clear(getApplicationContext());
        } else {
            ShopCacheUtils.saveShop(getApplicationContext(), shop);
        }
    }

    /**
     * The activity is used only to read its package name; the event goes to subscribers tagged
     * LOCATION_ADDRESS_ACTIVITY.
     */
    public final void postForegroundEvent(Activity activity) {
        EventBus.getDefault().post(new MessageEvent(6007, 7), "LOCATION_ADDRESS_ACTIVITY");
        String msg = "前台:" + activity.getPackageName();
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }

    /**
     * Unlike checkLoginOrPrompt, this skips the dialog and starts LoginActivity from the given
     * activity after posting the same sticky event as goToLogin.
     */
    public boolean requireLogin(Activity activity) {
        if (isLoggedIn()) {
            return true;
        } else {
            EventBus.getDefault().postSticky(new MessageEvent(1001, LoginType.LOGIN.getCode()), "LoginActivity");
            activity.startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void clearAddress() {
        dataManager.setAddress(null);
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    /**
     * Clears the shop detail only, not the shop that getShop and getShopId read.
     */
    public final void clearShop() {
        dataManager.setShopDetail(null);
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * Clears the session user and the stored user list, so restoreUser finds no user at the next
     * launch.
     */
    public final void clearUser() {
        dataManager.setUser(null);
        UserManager.clearUsers(this);
    }

    public void setLaunchReady(boolean launchReady) {
        isLaunchReady = launchReady;
    }

    public UserSession getDataManager() {
        return dataManager;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * This method, getCacheValue, getToken and saveToken all lock on the App, so token reads from
     * network threads in GlobalHttpHandlerImpl don't interleave with writes.
     */
    public synchronized Hashtable<String, String> getCacheMap() {
        return dataManager.getCacheMap();
    }

    /**
     * The session is updated first, then the token is persisted under string.token, the key
     * restoreToken reads at startup.
     */
    public synchronized void saveToken(String token) {
        dataManager.setToken(token);
        StringManager.save(this, "string.token", token);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * From API 28, Android forbids processes of one app from sharing a WebView data directory, so
     * every process other than the main package process gets a suffix with its own name.
     */
    public void initWebViewSuffix(Context context) {
        //非主进程使用独立的WebView数据目录
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName(context);
            if (!"com.cyvitec.online_store".equals(processName)) {
                // Must run before that process creates any WebView, or the suffix has no effect.
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public static boolean isResumeRefresh(App app) {
        return app.resumeRefresh;
    }

    public Address getAddress() {
        return dataManager.getAddress();
    }

    /**
     * Returns the value it set so callers can use it inline.
     */
    public static boolean setResumeRefresh(App app, boolean refresh) {
        app.resumeRefresh = refresh;
        return refresh;
    }

    public static void triggerRefreshMain(App app) {
        app.refreshMainActivity();
    }

    public void putSearchDomain(String domain) {
        //添加或替换ip
        RetrofitUrlManager.getInstance().putDomain("search", domain);
    }

    /**
     * Returns an empty string, not null, when no address is set; getShopId does the same for the
     * shop.
     */
    public String getAddressId() {
        return dataManager.getAddress() != null ? dataManager.getAddress().getId() : "";
    }

    public static void dispatchForeground(App app, Activity activity) {
        app.postForegroundEvent(activity);
    }

    public void removeSearchDomain() {
        //移除ip
        RetrofitUrlManager.getInstance().removeDomain("search");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored right after super.onCreate, so getApp returns this object from then on, including
        // during the init calls below.
        instance = this;
        this.registerActivityCallbacks();
        this.registerScreenOffReceiver();
        this.initComponents();
        this.initWebViewSuffix(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        String log = "onTrimMemory:         " + level;

        // UI_HIDDEN arrives when all of the app's UI has gone to the background; it and COMPLETE
        // act like screen off, while other levels are only passed to super.
        if (level == TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_COMPLETE) {
            resumeRefresh = true;
            refreshMainActivity();
        }
    }

    public Shop getShop() {
        return dataManager.getShop();
    }

    public String getShopId() {
        return dataManager.getShop() != null ? dataManager.getShop().getShopId() : "";
    }

    public String getAppDeviceId() {
        return this.deviceId;
    }

    /**
     * Matches the current pid against the running app processes; returns null for a null context
     * or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public String getRegistrationId() {
        return this.registrationId;
    }

    public int getUserType() {
        return this.userType;
    }

    /**
     * Returns null only when the session, its map or the key is missing; a Hashtable can't hold
     * null values, so a key that is present always yields a value.
     */
    public synchronized String getCacheValue(String key) {
        String value;
        if (null != dataManager && null != dataManager.getCacheMap() && dataManager.getCacheMap().containsKey(key)) {
            value = dataManager.getCacheMap().get(key);
            return value;
        }
        return null;
    }

    public synchronized String getToken() {
        return dataManager.getToken();
    }

    public String getChannel() {
        return channel;
    }

}
