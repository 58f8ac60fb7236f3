package com.cyvitec.online_store;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.app.GlobalHttpHandlerImpl;
import com.cyvitec.online_store.mvp.model.entity.User;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ip.model.IpEntry;
import ip.store.ImageIpManager;
import ip.store.IpManager;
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
        // The upload host (picture uploads) is the same stand-in server.
        ImageIpManager.addIp(App.getApp(), entry);
        App.getApp().initBaseUrls();
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return server;
    }

    /**
     * The logged-in state as the app holds it after a login: the app fetches its token as it does
     * for any request, the server binds the user to that token, and the app keeps the user.
     * (Stands in for going through LoginActivity until that job lands.)
     */
    public static void loginAs(ShopServer server, String userId) {
        GlobalHttpHandlerImpl.fetchToken();
        server.data().bindUser(App.getApp().getToken(), userId);
        com.google.gson.JsonObject u = server.data().user(userId);
        User user = new User();
        user.setLoginId(u.get("phone").getAsString());
        user.setUserName(u.get("phone").getAsString());
        user.setNickname(u.get("nickName").getAsString());
        App.getApp().getDataManager().setUser(user);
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
     * Runs the main looper until the condition holds (background requests finish meanwhile). The
     * looper's clock moves on with the time waited, so delayed posts (a refresh's 100 ms delay,
     * animations) run as they would on a device.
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
}
