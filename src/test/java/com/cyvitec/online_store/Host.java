package com.cyvitec.online_store;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cyvitec.online_store.app.App;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.online_store.mvp.model.entity.User;
import com.cyvitec.online_store.mvp.ui.activity.InitActivity;
import com.cyvitec.online_store.mvp.ui.activity.LocationFailActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyvitec.online_store.mvp.ui.activity.LoginActivity;

import app.login.LoginType;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ip.model.IpEntry;
import ip.store.IpManager;
import server.ShopData;
import server.ShopServer;

/**
 * Test helper doing the host's part: starts the stand-in shop server and points the app at it
 * through its own setting (IpManager, then App.initBaseUrls), sets what the location stand-in
 * reports, grants what a user would allow, and starts the activities the app asked for.
 */
public final class Host {
    /** 人民广场, inside the 静安店 delivery range of the seed data. */
    public static final double[] PEOPLES_SQUARE = {31.2323, 121.4762};

    private Host() {
    }

    public static ShopServer startServer(String seedJson) {
        ShopServer server = seedJson == null ? ShopServer.start() : ShopServer.start(seedJson);
        String[] hostPort = server.address().split(":");
        IpEntry entry = new IpEntry();
        entry.setHead("http://");
        entry.setIp(hostPort[0]);
        entry.setPort(hostPort[1]);
        IpManager.addIp(App.getApp(), entry);
        App.getApp().initBaseUrls();
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return server;
    }

    /** The position the location stand-in reports from now on (null: no fix). */
    public static void locateAt(double[] latLng) {
        if (latLng == null) {
            LocationClient.setMockLocation(null);
            return;
        }
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setLatitude(latLng[0]);
        location.setLongitude(latLng[1]);
        LocationClient.setMockLocation(location);
    }

    /**
     * Runs the main looper, its clock moving on with the real one, until the condition holds
     * (background requests finish meanwhile).
     */
    public static void waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * What the refresh layout does when the user pulls down (refresh) or scrolls to the end
     * (load more): it calls the listener the screen set. The layouts carry no header or footer
     * view to drag, so the gesture's end is played here.
     */
    public static void pull(SmartRefreshLayout layout, boolean loadMore) {
        try {
            Field field = SmartRefreshLayout.class.getDeclaredField(loadMore ? "mLoadMoreListener" : "mRefreshListener");
            field.setAccessible(true);
            Object listener = field.get(layout);
            if (loadMore) {
                ((OnLoadMoreListener) listener).onLoadMore(layout);
            } else {
                ((OnRefreshListener) listener).onRefresh(layout);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start an activity, then starts it as Android would. */
    public static <T extends Activity> T nextStarted(Class<T> type, long timeoutMs) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(App.getApp()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, timeoutMs);
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /**
     * Launches the app as StartExample does (privacy agreed, the location at 人民广场) and returns
     * MainActivity once the home tab shows its shop (静安店).
     */
    public static MainActivity openHome() {
        locateAt(PEOPLES_SQUARE);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        InitActivity init = Robolectric.buildActivity(InitActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        init.agreementDialog.findViewById(R.id.button_positive).performClick();
        LocationFailActivity fail = nextStarted(LocationFailActivity.class, 15000);
        fail.findViewById(R.id.btn_retry).performClick();
        MainActivity main = nextStarted(MainActivity.class, 15000);
        waitUntil(() -> App.getApp().getShopId2().length() > 0, 15000);
        return main;
    }

    /**
     * Logs in as a user would: opens the app's LoginActivity, in password mode types the phone
     * and the password, ticks the agreement and taps 登录; waits until the server has bound the
     * user to the app's token and the app holds the user. Returns the app's user.
     */
    public static User loginAs(ShopServer server, String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (login.loginType != LoginType.LOGIN_PASSWORD) {
            tap(login.llPwdLogin);
        }
        login.et_input_mobile.setText(phone);
        ((EditText) login.views.get(1).findViewById(R.id.et_input)).setText(password);
        if (!login.cbox.isChecked()) {
            login.cbox.performClick();
        }
        tap(login.btn_sure);
        try {
            waitUntil(() -> App.getApp().isLoggedIn() && login.isFinishing(), 15000);
        } catch (AssertionError e) {
            throw new AssertionError("login failed: " + ShadowToast.getTextOfLatestToast());
        }
        synchronized (server.data()) {
            ShopData.Session session = server.data().session(App.getApp().getToken());
            if (session == null || session.userId == null) throw new AssertionError("the server holds no login");
        }
        return App.getApp().getDataManager().getUser();
    }

    /** A user's tap: clicks the view, then lets the main looper run (ButterKnife debounces clicks per frame). */
    public static void tap(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Logs the seed user in through the app's own login (loginAs with the user's phone and
     * password from the server's data).
     */
    public static User loginAs(ShopServer server, String userId) {
        JsonObject seed;
        synchronized (server.data()) {
            seed = server.data().user(userId);
        }
        return loginAs(server, ShopData.s(seed, "phone"), ShopData.s(seed, "password"));
    }

    /** The last verification code the server sent to a phone (what the user reads in the SMS). */
    public static String lastSmsCode(ShopServer server, String phone) {
        synchronized (server.data()) {
            String code = null;
            for (JsonElement e : server.data().list("smsCodes")) {
                if (ShopData.eq(e.getAsJsonObject(), "phone", phone)) code = ShopData.s(e.getAsJsonObject(), "code");
            }
            return code;
        }
    }
}
