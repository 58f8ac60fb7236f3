/*
 * Opens the shop map from order O1001's detail and checks the shop's name, address, distance and
 * marker, the dial intent for the shop's phone, and navigation through a map app that is first
 * absent and then registered. GPS is enabled and the location is fixed first, and the expected
 * distance and route origin follow from that position. The choose helper opens the navigation
 * dialog and clicks a row of its list once the list is laid out.
 */
package com.cyvitec.online_store.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.online_store.mvp.ui.activity.ShopMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.NaviDialog;
import server.ShopServer;

/** J21: the shop of order O1001 on the map, navigation by a map app, a call to the shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopMapTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = Host.startServer(null);
        Host.loginAs(server, "U1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The confirm-style tap gives the dialog's opening click a fresh main-loop turn; the list must
     * then be measured and laid out before view holders exist.
     */
    private static void choose(ShopMapActivity map, int row) {
        InvoiceTest.tap(map.findViewById(R.id.navigateView));
        RecyclerView rows = ((NaviDialog) ShadowDialog.getLatestDialog()).recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void theShopIsOnTheMapToNavigateToAndCall() {
        // The GPS provider is enabled and the location fixed before the detail opens, and the
        // 2.7km distance checked below depends on that position.
        shadowOf(App.getApp().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Host.locateAt(Host.PEOPLES_SQUARE);
        OrderDetailActivity detail = InvoiceTest.detail("O1001");
        detail.shopMapLayout.performClick();
        ShopMapActivity map = Host.nextStarted(ShopMapActivity.class, 5000);
        Host.waitUntil(() -> map.shopInfo != null, 10000);
        assertEquals("静安店", map.tvShopName.getText().toString());
        assertEquals("上海市静安区南京西路1000号", map.tvAddress.getText().toString());
        assertEquals("2.7km", map.tvDistance.getText().toString());
        Marker shop = null;
        // Keeps the last Marker among the overlays; the shop's marker is expected at 31.229,
        // 121.448.
        for (Overlay o : map.baiduMap.getOverlays()) if (o instanceof Marker) shop = (Marker) o;
        assertEquals(31.229, shop.getPosition().latitude, 1e-6);
        assertEquals(121.448, shop.getPosition().longitude, 1e-6);

        InvoiceTest.tap(map.findViewById(R.id.callView));
        // The dial intent is read from the application's queue of started activities and carries
        // the shop's tel: URI.
        Intent call = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:021-62000001", call.getDataString());

        // Baidu Map (the second row) is not on the phone, then it is.
        shadowOf(App.getApp()).checkActivities(true);
        choose(map, 1);
        assertEquals("请先安装百度地图", ShadowToast.getTextOfLatestToast());
        // Registers the map app's activity with a VIEW filter for the baidumap scheme, so the
        // second choice now resolves and starts navigation.
        ComponentName baidu = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Main");
        shadowOf(App.getApp().getPackageManager()).addActivityIfNotPresent(baidu);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("baidumap");
        shadowOf(App.getApp().getPackageManager()).addIntentFilterForActivity(baidu, filter);
        choose(map, 1);
        Intent navi = shadowOf(map).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navi.getPackage());
        String uri = navi.getDataString();
        // The route's origin is the fixed location and its destination is the shop marker's
        // position.
        assertTrue(uri, uri.startsWith("baidumap://map/direction?origin=latlng:31.2323,121.4762")
                && uri.contains("destination=latlng:31.229,121.448"));
    }
}
