package com.cyvitec.online_store;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.User;
import com.cyvitec.online_store.mvp.ui.activity.InitActivity;
import com.cyvitec.online_store.mvp.ui.activity.LocationFailActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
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

    /** Runs the main looper until the condition holds (background requests finish meanwhile). */
    public static void waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            ShadowLooper.idleMainLooper();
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
     * From the launcher to the home tab as the start example goes: agree to the privacy terms,
     * the first lookup has no position (location failed), "重新定位" finds the shop at latLng.
     */
    public static MainActivity startToHome(double[] latLng) {
        MainActivity.currentTab = null; // a new process shows no tab yet
        track();
        locateAt(latLng);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        InitActivity init = Robolectric.buildActivity(InitActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        init.agreementDialog.findViewById(R.id.button_positive).performClick();
        LocationFailActivity fail = nextStarted(LocationFailActivity.class, 15000);
        fail.findViewById(R.id.btn_retry).performClick();
        MainActivity main = nextStarted(MainActivity.class, 15000);
        waitUntil(() -> !App.getApp().getShopId2().isEmpty() && App.getApp().getToken() != null
                && !App.getApp().getToken().isEmpty(), 15000);
        return main;
    }

    /**
     * The logged-in state the app keeps after its login, for the app's current token: the server
     * binds the user to the token and the app holds the user.
     */
    public static void loginAs(ShopServer server, String userId) {
        JsonObject seed;
        synchronized (server.data()) {
            server.data().bindUser(App.getApp().getToken(), userId);
            seed = server.data().user(userId);
        }
        User user = new User();
        user.setLoginId(userId);
        user.setUserName(ShopData.s(seed, "phone"));
        user.setNickname(ShopData.s(seed, "nickName"));
        App.getApp().getDataManager().setUser(user);
    }

    private static final List<Activity> alive = new ArrayList<>();

    /** Keeps the activities of this test's App from now on, for closeAll. */
    private static void track() {
        alive.clear();
        App.getApp().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { alive.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle out) { }
            @Override public void onActivityDestroyed(Activity a) { alive.remove(a); }
        });
    }

    /**
     * Destroys the activities a test left (finished or not), as the end of the process would, so
     * none of them (their EventBus subscriptions in particular) answers in the next test.
     */
    public static void closeAll() {
        for (Activity a : new ArrayList<>(alive)) {
            try {
                if (!a.isDestroyed()) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
            } catch (RuntimeException notStarted) {
                // an activity whose creation failed has no lifecycle to end
            }
        }
        alive.clear();
    }
}
