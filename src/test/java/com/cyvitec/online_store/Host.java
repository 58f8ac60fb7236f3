package com.cyvitec.online_store;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cyvitec.online_store.app.App;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyvitec.online_store.mvp.cache.UserManager;
import com.cyvitec.online_store.mvp.model.entity.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.ShopData;

import ip.model.IpEntry;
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
        App.getApp().initBaseUrls();
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        PoiSearch.setMockPlaces(places(server));
        return server;
    }

    /** The map-search stand-in's table: the server's seed places. */
    private static List<PoiInfo> places(ShopServer server) {
        List<PoiInfo> out = new ArrayList<>();
        synchronized (server.data()) {
            for (JsonElement e : server.data().list("places")) {
                JsonObject p = e.getAsJsonObject();
                PoiInfo poi = new PoiInfo();
                poi.name = ShopData.s(p, "name");
                poi.city = ShopData.s(p, "cityName");
                poi.area = ShopData.s(p, "districtName");
                poi.province = ShopData.s(ShopData.find(server.data().list("areas"), "cityName", poi.city), "provinceName");
                poi.address = poi.city + poi.area + poi.name;
                poi.location = new LatLng(ShopData.d(p, "latitude"), ShopData.d(p, "longitude"));
                out.add(poi);
            }
        }
        return out;
    }

    /**
     * Logged in as the seed user, set as the app would after its login: the server binds the user
     * to the app's token, the app keeps the user (session and cache).
     */
    public static void loginAs(ShopServer server, String userId) {
        String token = App.getApp().getDataManager().getToken();
        synchronized (server.data()) {
            if (token == null || server.data().session(token) == null) {
                token = server.data().newSession(null).token;
                App.getApp().getDataManager().setToken(token);
            }
            server.data().bindUser(token, userId);
            JsonObject u = server.data().user(userId);
            User user = new User();
            user.setLoginId(ShopData.s(u, "phone"));
            user.setUserName(ShopData.s(u, "phone"));
            user.setNickname(ShopData.s(u, "nickName"));
            App.getApp().getDataManager().setUser(user);
            UserManager.saveUser(App.getApp(), user);
        }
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
        waitUntil(condition, timeoutMs, () -> "");
    }

    /** The same; a timeout's message tells what was there instead (e.g. the screen's text). */
    public static void waitUntil(BooleanSupplier condition, long timeoutMs, java.util.function.Supplier<String> instead) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            ShadowLooper.idleMainLooper();
            destroyFinished();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; instead: " + instead.get());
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
        ActivityController<T> controller = Robolectric.buildActivity(type, found[0]).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** Activities started through nextStarted; those that finish are destroyed as Android does. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private static void destroyFinished() {
        for (java.util.Iterator<ActivityController<?>> it = STARTED.iterator(); it.hasNext(); ) {
            ActivityController<?> c = it.next();
            if (c.get().isDestroyed()) {
                it.remove();
            } else if (c.get().isFinishing()) {
                it.remove();
                c.pause().stop().destroy();
            }
        }
    }
}
