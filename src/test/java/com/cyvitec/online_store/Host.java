package com.cyvitec.online_store;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.User;
import com.cyvitec.online_store.mvp.ui.activity.InitActivity;
import com.cyvitec.online_store.mvp.ui.activity.LocationFailActivity;
import com.cyvitec.online_store.mvp.ui.activity.LoginActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.VerifyPayPwdActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.login.LoginType;
import ip.model.IpEntry;
import ip.store.ImageIpManager;
import ip.store.IpManager;
import server.OrderApi;
import server.ShopData;
import server.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
        // the stand-in's pay-password key, as a build for that backend would carry it
        VerifyPayPwdActivity.PUBLIC_KEY = OrderApi.payPublicKey();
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
     * The start path of the start example: launch, agree to the privacy terms, the location
     * stand-in reports 人民广场 on the retry, and the app lands on the home tab of 静安店.
     */
    public static MainActivity openHome() {
        // the screens an earlier test started are gone (TestApp starts the process's statics anew)
        destroyStarted();
        locateAt(PEOPLES_SQUARE);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<InitActivity> initController = Robolectric.buildActivity(InitActivity.class, launch).setup();
        STARTED.add(initController);
        InitActivity init = initController.get();
        ShadowLooper.idleMainLooper();
        init.agreementDialog.findViewById(R.id.button_positive).performClick();
        // the first start of a process has no position yet: "重新定位" on the location failure page
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(App.getApp()).getNextStartedActivity()) != null) {
                String name = i.getComponent() == null ? "" : i.getComponent().getClassName();
                if (name.equals(LocationFailActivity.class.getName()) || name.equals(MainActivity.class.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, 15000);
        MainActivity main;
        if (next[0].getComponent().getClassName().equals(LocationFailActivity.class.getName())) {
            start(LocationFailActivity.class, next[0]).findViewById(R.id.btn_retry).performClick();
            main = nextStarted(MainActivity.class, 15000);
        } else {
            main = start(MainActivity.class, next[0]);
        }
        waitUntil(() -> {
            TextView shopName = main.findViewById(R.id.tv_shopName3);
            return shopName != null && shopName.isShown() && shopName.getText().length() > 0;
        }, 15000);
        // the update check a second after the start has answered: its offer shows now, not over
        // a dialog that a later step opens
        waitUntil(() -> main.isUpdateChecked, 15000);
        return main;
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
        waitUntil(condition, timeoutMs, () -> "");
    }

    /** The same; a timeout's message tells what was there instead (e.g. the screen's text). */
    public static void waitUntil(BooleanSupplier condition, long timeoutMs, java.util.function.Supplier<String> instead) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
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
        return start(type, found[0]);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /**
     * Logs in as a user would: opens the app's LoginActivity, in password mode types the phone
     * and the password, ticks the agreement and taps 登录; waits until the server has bound the
     * user to the app's token and the app holds the user. Returns the app's user.
     */
    public static User loginAs(ShopServer server, String phone, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(App.getApp(), LoginActivity.class));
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

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Activities started through this helper that finish are destroyed, as Android does. */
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

    /** Destroys the activities this helper started (their EventBus subscriptions go with them). */
    public static void destroyStarted() {
        for (ActivityController<?> c : STARTED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        STARTED.clear();
        try {
            ShadowLooper.idleMainLooper();
        } catch (RuntimeException leftOver) {
            // work the destroyed screens had queued
        }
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

    /** How many of a commodity U1's cart on the server holds at 静安店 (shop 1001). */
    public static int cartNum(ShopServer server, String commodityId) {
        synchronized (server.data()) {
            for (JsonElement e : ShopData.arr(server.data().user("U1"), "cart")) {
                JsonObject line = e.getAsJsonObject();
                if (ShopData.eq(line, "commodityId", commodityId) && ShopData.eq(line, "shopId", "1001")) {
                    return ShopData.i(line, "num");
                }
            }
            return 0;
        }
    }

    /**
     * The browser engine's part for a page in a WebView (Robolectric's runs no script): fetches
     * the page the view loaded, and a tap on the button with that text runs its onclick function,
     * whose body is a call on the "mobile" bridge the app added: mobile.method() or
     * mobile.method('text').
     */
    private static final java.util.Map<android.webkit.WebView, String> PAGES = new java.util.WeakHashMap<>();

    public static void tapInPage(android.webkit.WebView view, String buttonText) {
        try {
            org.robolectric.shadows.ShadowWebView web = shadowOf(view);
            // a javascript: URL the app loaded runs in the page shown: that page stays
            if (!web.getLastLoadedUrl().startsWith("javascript:")) PAGES.put(view, web.getLastLoadedUrl());
            java.net.URLConnection c = new java.net.URL(PAGES.get(view)).openConnection();
            String html;
            try (java.io.InputStream in = c.getInputStream()) {
                html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
            java.util.regex.Matcher button = java.util.regex.Pattern.compile(
                    "<button onclick=\"(\\w+)\\(\\)\">" + java.util.regex.Pattern.quote(buttonText) + "</button>").matcher(html);
            if (!button.find()) throw new AssertionError("no button " + buttonText + " in " + html);
            java.util.regex.Matcher body = java.util.regex.Pattern.compile(
                    "function " + button.group(1) + "\\(\\) \\{ mobile\\.(\\w+)\\((?:'(.*?)')?\\); \\}").matcher(html);
            if (!body.find()) throw new AssertionError("no bridge call in " + button.group(1));
            Object bridge = web.getJavascriptInterface("mobile");
            if (body.group(2) == null) {
                bridge.getClass().getMethod(body.group(1)).invoke(bridge);
            } else {
                bridge.getClass().getMethod(body.group(1), String.class).invoke(bridge, body.group(2));
            }
        } catch (java.io.IOException | ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
