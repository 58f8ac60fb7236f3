/*
 * Tests the routing from a located position to the first screen. Two tests start a later launch
 * against a local ShopServer with a fixed location and wait for the activity InitActivity ends up
 * opening. The third calls LocationHelper.handleLocationResult directly with hand-built answers to
 * map each result code to a screen. route and next both read the application's next started
 * activity from Robolectric's shadow, so each check consumes one queued start, in order. The
 * chosen shop is read back through App.getApp().
 */
package com.cyvitec.online_store.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.cyvitec.online_store.mvp.ui.activity.InitActivity;
import com.cyvitec.online_store.mvp.ui.activity.LocationFailActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.NoShopActivity;
import com.cyvitec.online_store.mvp.ui.activity.SelectAddressActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.prefs.PreferencesUtils;
import app.util.LocationHelper;
import com.cyvitec.online_store.mvp.cache.StringManager;
import server.ShopServer;

/** J2: the position goes to the server, whose nearest-shop answer routes the app. */
@RunWith(RobolectricTestRunner.class)
public class LocationRouteTest {

    /** A later start (agreed, not the first run), so InitActivity asks for the location. */
    private static void startAgain() {
        // Both values must be stored before the activity is built, because InitActivity reads them
        // during setup().
        PreferencesUtils.saveBoolean(App.getApp(), "string.agree_agreement", true);
        StringManager.save(App.getApp(), "init", "init");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(InitActivity.class, intent).setup();
    }

    @Test
    public void positionInAShopsRangeOpensHomeWithThatShop() {
        // A null seed serves the default data, in which the PEOPLES_SQUARE position falls within
        // the range of the shop named 静安店.
        ShopServer server = Host.startServer(null);
        try {
            Host.locateAt(Host.PEOPLES_SQUARE);
            startAgain();
            assertNotNull(Host.nextStarted(MainActivity.class, 15000));
            assertEquals("静安店", App.getApp().getShop().getShopName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void cityWithoutShopsOpensNoShopScreen() {
        // Copies the default seed and empties its shops array, so the same position finds no shop
        // and the answer leads to NoShopActivity.
        JsonObject seed = JsonParser.parseString(ShopServer.seedText()).getAsJsonObject();
        seed.add("shops", new JsonArray());
        ShopServer server = Host.startServer(seed.toString());
        try {
            Host.locateAt(Host.PEOPLES_SQUARE);
            startAgain();
            assertNotNull(Host.nextStarted(NoShopActivity.class, 15000));
        } finally {
            server.stop();
        }
    }

    @Test
    public void eachResultCodeRoutesAsTheHelperSays() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Shop shop = new Shop();
        shop.setShopId("1002");
        shop.setShopName("浦东店");
        Address address = new Address();
        ArrayList<Shop> shops = new ArrayList<>();
        shops.add(shop);
        address.setShopList(shops);
        ArrayList<Address> possible = new ArrayList<>();
        possible.add(address);

        // Codes 0, 3, 6 and 7 lead to the location-failure, address-choice, no-shop and home
        // screens. The same one-shop address list is passed each time, and for code 7 its shop 浦东店
        // becomes the app's shop.
        assertEquals(LocationFailActivity.class.getName(), route(from, 0, possible));
        assertEquals(SelectAddressActivity.class.getName(), route(from, 3, possible));
        assertEquals(NoShopActivity.class.getName(), route(from, 6, possible));
        assertEquals(MainActivity.class.getName(), route(from, 7, possible));
        assertEquals("浦东店", App.getApp().getShop().getShopName());
        // 4: out of range; the nearest shop named by the answer becomes the shop
        AddressAndShop outOfRange = new AddressAndShop();
        outOfRange.setCode(4);
        outOfRange.setShopId("1001");
        outOfRange.setShopName("静安店");
        LocationHelper.handleLocationResult(from, outOfRange);
        assertEquals(MainActivity.class.getName(), next(from));
        assertEquals("1001", App.getApp().getShopId());
    }

    private static String route(Activity from, int code, ArrayList<Address> possible) {
        AddressAndShop answer = new AddressAndShop();
        answer.setCode(code);
        answer.setPossibleAddress(possible);
        LocationHelper.handleLocationResult(from, answer);
        return next(from);
    }

    private static String next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so calling it once per routing
        // pairs each assertion with its own start; if nothing had started it returns null and this
        // line throws.
        Intent intent = shadowOf(App.getApp()).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }
}
