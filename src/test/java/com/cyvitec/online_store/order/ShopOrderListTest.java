/*
 * Starts the shop order list directly with O1001's items, parsed from the server's order JSON with
 * Gson. It then checks the listed rows and that tapping the second row opens that commodity. No
 * login is made, and the server is started inside the test itself.
 */
package com.cyvitec.online_store.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.OrderItems;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.activity.ShopOrderListActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.OrderListApi;
import server.ShopServer;

/** J39: the items of order O1001 handed over in "info" (nothing in the app starts the screen); one opens its commodity. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderListTest {

    private ShopServer server;

    @After
    public void tearDown() {
        // The server is null if the test failed before starting it, so it is stopped only when it
        // exists.
        if (server != null) server.stop();
    }

    @Test
    public void theItemsAreListedAndOneOpensItsCommodity() {
        server = Host.startServer(null);
        ArrayList<OrderItems> items;
        synchronized (server.data()) {
            // The items JSON is converted to OrderItems under the data lock, so the intent carries
            // its own list rather than the server's JsonArray.
            items = new Gson().fromJson(OrderListApi.order(server.data(), "O1001").get("items"),
                    new TypeToken<ArrayList<OrderItems>>() { }.getType());
        }
        Intent intent = new Intent(App.getApp(), ShopOrderListActivity.class).putExtra("info", items);
        ShopOrderListActivity list = Robolectric.buildActivity(ShopOrderListActivity.class, intent).setup().get();
        String text = Screens.visibleText(list);
        assertTrue(text, text.contains("红富士苹果 500g") && text.contains("土鸡蛋 10枚") && text.contains("数量:2"));

        RecyclerView rows = list.mRecyclerView;
        rows.measure(0, 0);
        // Laid out 800 px tall so both rows get view holders; position 1 is the row expected to
        // open commodity 2011.
        rows.layout(0, 0, 320, 800);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(CommodityActivity.class.getName(), next.getComponent().getClassName());
        // The started intent names CommodityActivity and carries the tapped row's commodityId.
        assertEquals("2011", next.getStringExtra("commodityId"));
    }
}
