/*
 * Opens the cart with two apples at their special price, one pear and one orange sold out at the
 * shop. It checks the totals the cart reports, then taps select all once. Every line is selected
 * at first, so that tap clears all of them, both on screen and in the server's cart.
 */
package com.cyvitec.online_store.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.mvp.ui.fragment.ShopCartFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ShopServer;

/** The cart's sums and selection: special prices count, a sold-out line sits apart, select all flips every valid line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartRulesTest {

    private ShopServer server;

    @After
    public void stop() {
        // server stays null when the test fails before starting one.
        if (server != null) server.stop();
    }

    @Test
    public void sumsAndSelectAll() {
        server = Host.startServer(null);
        // 2 x 苹果 9.90 (special, 12.80 before), 1 x 香梨 10.80, 1 x 沃柑 sold out at 静安店
        ShopCartFragment cart = ShopCartTest.openCart(server, "2001:2,2002:1,2004:1");
        // 2 apples + 1 pear = 3; the sold-out orange is left out of the count.
        assertEquals(3, cart.cartInfo.getTotalCount());
        // 2 x 9.90 + 10.80 = 30.60.
        assertEquals("30.60", cart.cartInfo.getSummation());
        // The special price saves 12.80 - 9.90 = 2.90 per apple, 5.80 for two.
        assertEquals("5.80", cart.cartInfo.getDiscountTotal());
        assertEquals(1, cart.cartInfo.getInvalidateGroup().getCommodities().size());
        assertEquals("去结算(3)", cart.tvSettlement.getText().toString());
        // Every valid line starts selected, so the select-all tap that follows clears the
        // selection.
        assertEquals(1, cart.cartInfo.getCheckStatus());

        cart.ivSelectAll.performClick();
        Host.waitUntil(() -> cart.cartInfo.getSelectedCount() == 0, 15000);
        assertEquals("0.00", cart.cartInfo.getSummation());
        assertEquals("去结算", cart.tvSettlement.getText().toString());
        assertFalse(cart.tvSettlement.isEnabled());
        // The apple line's checkStatus 0 shows the unselect reached the server's cart.
        assertEquals(0, ShopCartTest.line(server, "2001").get("checkStatus").getAsInt());
    }
}
