package com.cyvitec.online_store.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.fragment.ShopCartFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import server.ShopServer;

/** Settling refused: a line under the minimum order quantity, then a line above the stock; no checkout opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewRefusalTest {

    private ShopServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void minimumQuantityThenStock() {
        // 苹果 sells from 3 pieces
        server = Host.startServer(ShopServer.seedText().replace("\"commodityName\": \"红富士苹果\",", "\"commodityName\": \"红富士苹果\", \"minOrderQuantity\": 3,"));
        ShopCartFragment cart = ShopCartTest.openCart(server, "2001:2");
        String appleLine = ShopCartTest.line(server, "2001").get("shoppingCartId").getAsString();
        cart.tvSettlement.performClick();
        Host.waitUntil(() -> cart.reminderDialog != null && cart.reminderDialog.isShown(), 15000);
        // The dialog names the offending lines by shoppingCartId.
        assertEquals(Collections.singletonList(appleLine), cart.minOrderCartIds);

        // "查看购物车" raises the line to the minimum
        cart.reminderDialog.findViewById(R.id.button_positive).performClick();
        Host.waitUntil(() -> ShopCartTest.line(server, "2001").get("num").getAsInt() == 3, 15000);
        Host.waitUntil(() -> cart.cartInfo.getSelectedCount() == 3, 15000);   // the cart shows it again

        // the shop's stock drops under the cart's 3: settling is refused again, for the stock
        synchronized (server.data()) {
            // Stock is kept per shop id, here 静安店 (1001), below the cart's 3.
            server.data().commodity("2001").getAsJsonObject("stock").addProperty("1001", 2);
        }
        // The dialog must close before the next tap, so that the isShown wait below reflects the
        // new refusal.
        Host.waitUntil(() -> !cart.reminderDialog.isShown(), 15000);
        cart.tvSettlement.performClick();
        // A non-empty lackCartIds tells the stock refusal apart from the minimum-quantity one.
        Host.waitUntil(() -> cart.reminderDialog.isShown() && !cart.lackCartIds.isEmpty(), 15000);
        assertEquals(Collections.singletonList(appleLine), cart.lackCartIds);
        // Neither refusal opened any screen.
        assertEquals(null, shadowOf(App.getApp()).getNextStartedActivity());
    }
}
