/*
 * Checks two ways the home shop is chosen on a first start: by hand from the shop list after the
 * location fails, and by picking a saved address on the select screen. Each test launches
 * InitActivity with the launcher intent, accepts the privacy dialog, follows each next activity
 * with Host.nextStarted, and ends by waiting for MainActivity to show the expected shop name. The
 * second test adds two addresses for U1 to the seed by splicing them in after the first address's
 * JSON.
 */
package com.cyvitec.online_store.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.InitActivity;
import com.cyvitec.online_store.mvp.ui.activity.LocationFailActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.SelectAddressActivity;
import com.cyvitec.online_store.mvp.ui.activity.ShopListActivity;

import com.cyvitec.online_store.mvp.model.entity.Address;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.ShopServer;

/** J3: choosing the shop by hand when the location fails, and the address from the select screen. */
@RunWith(RobolectricTestRunner.class)
public class ChooseShopTest {
    /** 世纪公园, inside the 浦东店 delivery range only. */
    private static final String CENTURY_PARK_ADDRESS = "{\"id\": \"A2\", \"receiveMan\": \"李四\", \"mobile\": \"13900139000\", \"sex\": 0,"
            + " \"provinceName\": \"上海市\", \"cityName\": \"上海市\", \"districtName\": \"浦东新区\", \"poiTitle\": \"世纪公园\","
            + " \"address\": \"锦绣路1001号\", \"addressTag\": 2, \"defaultStatus\": 0, \"baiduLatitude\": 31.2156, \"baiduLongitude\": 121.5512}";

    /** 虹桥火车站: no shop delivers there. */
    private static final String HONGQIAO_ADDRESS = CENTURY_PARK_ADDRESS.replace("A2", "A3").replace("世纪公园", "虹桥火车站")
            .replace("31.2156", "31.1945").replace("121.5512", "121.3203");

    private ShopServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void locationFailedThenShopChosenFromListIsTheHomeShop() {
        server = Host.startServer(null);
        // No user is logged in here. The first start ends on the location-fail screen, whose
        // choose-shop button opens the shop list.
        LocationFailActivity fail = firstStart();
        fail.findViewById(R.id.btn_choose_shop).performClick();
        ShopListActivity list = Host.nextStarted(ShopListActivity.class, 15000);
        Host.waitUntil(() -> Screens.visibleText(list).contains("浦东店"), 15000);

        Screens.tap(list, "浦东店");
        assertHomeShop("浦东店");
    }

    @Test
    public void addressChosenOnTheSelectScreenEntersItsNearestShop() {
        // The replace target must match the seed text exactly, down to its spacing. If it does not
        // match, replace changes nothing and the two extra addresses are never added.
        server = Host.startServer(ShopServer.seedText().replace("\"defaultStatus\": 1, \"baiduLatitude\": 31.2323, \"baiduLongitude\": 121.4762}",
                "\"defaultStatus\": 1, \"baiduLatitude\": 31.2323, \"baiduLongitude\": 121.4762}, " + CENTURY_PARK_ADDRESS + ", " + HONGQIAO_ADDRESS));
        Host.loginAs(server, "U1");
        // The first start sends no position: both saved addresses are delivered to, so the app
        // asks which one (code 3).
        start();
        SelectAddressActivity select = Host.nextStarted(SelectAddressActivity.class, 15000);
        // Both must hold before the list is read: the nearbyReady flag, and a row showing the
        // added address's name and phone.
        Host.waitUntil(() -> select.nearbyReady && Screens.visibleText(select).contains("李四 13900139000"), 15000);
        assertTrue(Screens.visibleText(select).contains("我的收货地址"));
        // Out of every shop's delivery range: listed apart, after the usable ones.
        List<String> shipping = new ArrayList<>();
        for (Address a : select.shippingAddresses) {
            // Entries without an id are the section headers, recorded by their address text. The
            // expected list therefore reads: header, the two usable ids, the unusable header, then
            // the out-of-range id.
            shipping.add(a.getId() != null ? a.getId() : a.getAddress());
        }
        assertEquals(Arrays.asList("我的收货地址", "A1", "A2", "当前不可用收货地址", "A3"), shipping);

        Screens.tap(select, "李四 13900139000");
        assertHomeShop("浦东店");
        // Picking the address also makes it the app's current address, not only the source of the
        // shop.
        assertEquals("A2", App.getApp().getAddress().getId());
    }

    private LocationFailActivity firstStart() {
        start();
        return Host.nextStarted(LocationFailActivity.class, 15000);
    }

    private static void start() {
        Host.locateAt(Host.PEOPLES_SQUARE);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        InitActivity init = Robolectric.buildActivity(InitActivity.class, launch).setup().get();
        // The looper is idled so that pending startup work has run before the agreement dialog's
        // positive button is clicked.
        ShadowLooper.idleMainLooper();
        init.agreementDialog.findViewById(R.id.button_positive).performClick();
    }

    private static MainActivity assertHomeShop(String shopName) {
        MainActivity main = Host.nextStarted(MainActivity.class, 15000);
        Host.waitUntil(() -> {
            // The view is looked up again on each poll, since it may not exist yet when waiting
            // begins. equals demands the exact shop name, not a substring.
            TextView shop = main.findViewById(R.id.tv_shopName3);
            return shop != null && shop.isShown() && shopName.equals(String.valueOf(shop.getText()));
        }, 15000, () -> Screens.visibleText(main));
        // MainActivity must still be open once the shop name shows.
        assertFalse(main.isFinishing());
        return main;
    }
}
