package com.cyvitec.online_store;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cyvitec.online_store.app.App;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import ip.model.IpEntry;
import ip.store.IpManager;
import server.OrderApi;
import server.ShopServer;
import com.cyvitec.online_store.mvp.model.entity.User;
import com.cyvitec.online_store.mvp.ui.activity.VerifyPayPwdActivity;
import com.google.gson.JsonObject;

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
        // the stand-in's pay-password key, as a build for that backend would carry it
        VerifyPayPwdActivity.PUBLIC_KEY = OrderApi.payPublicKey();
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
     * Logged in as the seed user, set as the app sets it after a login: the server binds the user
     * to the app's token and the app keeps the user. (The app must hold a token already.)
     */
    public static void loginAs(ShopServer server, String userId) {
        String token = App.getApp().getToken();
        if (token == null) {
            throw new AssertionError("the app has no token yet");
        }
        JsonObject seed;
        synchronized (server.data()) {
            server.data().bindUser(token, userId);
            seed = server.data().user(userId);
        }
        User user = new User();
        user.setLoginId(userId);
        user.setUserName(seed.get("phone").getAsString());
        user.setNickname(seed.get("nickName").getAsString());
        App.getApp().getDataManager().setUser(user);
    }
}
