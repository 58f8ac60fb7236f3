/*
 * Drives the commodity detail screen against a shop server that each test starts fresh from its
 * seed data. Each test reaches the home tab through Host.openHome, opens a detail page, and reads
 * what the screen and its adapters show. The helpers open and below let a test start a detail page
 * by commodity id and read the list under it. Where a test needs a cart line that the user did not
 * add through the app, it writes the server's data directly under the data's lock.
 */
package com.cyvitec.online_store.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.MenuForDetailsActivity;
import com.cyvitec.online_store.mvp.ui.fragment.CategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.ShopServer;

/** J10: a commodity's detail page of the current shop, its recipes and the list below it. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailTest {
    /**
     * Created before each test and stopped after it, so a test never sees changes another test
     * made to the seed data.
     */
    private ShopServer server;

    @Before
    public void start() {
        server = Host.startServer(null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Starts the page the way the app does. It then waits until the screen holds this very
     * commodity and the add button has its label, so a caller never reads a page still empty or
     * still showing an earlier commodity. It throws AssertionError after 15 s.
     */
    static CommodityActivity open(MainActivity main, String commodityId) {
        CommodityActivity.startCommodityFromActivity(main, commodityId, false);
        CommodityActivity detail = Host.nextStarted(CommodityActivity.class, 15000);
        Host.waitUntil(() -> detail.currentCommodity != null
                && commodityId.equals(detail.currentCommodity.getCommodityId())
                && detail.bt_addShoppingCart.getText().length() > 0, 15000);
        return detail;
    }

    /**
     * Commodity names from the adapter of the list below the detail, in adapter order.
     */
    static List<String> below(CommodityActivity detail) {
        List<String> names = new ArrayList<>();
        for (CategoryCommodity c : detail.commodityAdapter.getData()) names.add(c.getCommName());
        return names;
    }

    @Test
    public void detailShowsPriceStockRecipesAndShares() {
        MainActivity main = Host.openHome();
        CategoryFragment category = CategoryTest.openCategoryTab(main);
        // Taps the first row of the category tab; the assertions below expect it to open 红富士苹果
        // 500g.
        CategoryTest.tapRow(category, 0, 0);
        CommodityActivity detail = Host.nextStarted(CommodityActivity.class, 15000);
        Host.waitUntil(() -> Screens.visibleText(detail).contains("苹果沙拉"), 15000);
        String text = Screens.visibleText(detail);
        assertTrue(text, text.contains("红富士苹果 500g") && text.contains("脆甜多汁"));
        assertTrue(text, text.contains("¥9.90") && text.contains("¥12.80") && text.contains("特价"));
        assertEquals("加入购物车", detail.bt_addShoppingCart.getText().toString());
        assertTrue(detail.bt_addShoppingCart.isEnabled());
        // not logged in: the list below holds what shares a recipe with it
        Host.waitUntil(() -> !detail.commodityAdapter.getData().isEmpty(), 15000);
        // Exactly one commodity shares a recipe with the apple in the seed data.
        assertEquals(List.of("库尔勒香梨"), below(detail));

        detail.findViewById(R.id.iv_share).performClick();
        // ShadowDialog reports the dialog shown last, which must be the share dialog right after
        // the share tap.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share != null && share.isShowing());
        share.dismiss();

        // the recipe asks for its page (the recipe page itself is the recipes job's)
        detail.rvCookbook.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(App.getApp()).getNextStartedActivity();
        // getNextStartedActivity removes each intent it returns. The loop therefore skips any
        // other start queued earlier until it reaches the recipe page, and next stays null if that
        // page was never asked for.
        while (next != null && !next.getComponent().getClassName().equals(MenuForDetailsActivity.class.getName())) {
            next = shadowOf(App.getApp()).getNextStartedActivity();
        }
        assertTrue(next != null);
    }

    @Test
    public void soldOutAndLoggedInRecommendations() {
        MainActivity main = Host.openHome();
        // 沃柑 has no stock in 静安店
        CommodityActivity soldOut = open(main, "2004");
        // A commodity with no stock shows the sold-out label and a disabled button.
        assertEquals("已抢光", soldOut.bt_addShoppingCart.getText().toString());
        assertFalse(soldOut.bt_addShoppingCart.isEnabled());

        // logged in, the list below is the other fruit of the shop, in stock first, none in the cart
        Host.loginAs(server, "U1");
        // The cart line is written straight into the server's data, under the lock that the
        // server's request threads share. The app learns of it only through its next request, so
        // the second open sees 2003 in the cart and leaves it out of the list below.
        synchronized (server.data()) {
            server.data().user("U1").getAsJsonArray("cart").add(com.google.gson.JsonParser.parseString(
                    "{\"shopId\":\"1001\",\"commodityId\":\"2003\",\"num\":1}"));
        }
        CommodityActivity detail = open(main, "2004");
        Host.waitUntil(() -> !detail.commodityAdapter.getData().isEmpty(), 15000);
        // Stocked fruit comes first and 2003 is missing; 沃柑 is not listed on its own page.
        assertEquals(List.of("红富士苹果", "库尔勒香梨"), below(detail));
    }

    @Test
    public void backFromACommodityOpenedBelowThePageAddsItsOwnCommodity() {
        MainActivity main = Host.openHome();
        Host.loginAs(server, "U1");
        CommodityActivity apple = open(main, "2001");
        Host.waitUntil(() -> !apple.commodityAdapter.getData().isEmpty(), 15000);
        String belowId = apple.commodityAdapter.getData().get(0).getCommodityId();
        // The first row below sits after the adapter's header views, so its adapter position
        // equals the header count. Scrolling there and idling the looper lays the row out, so that
        // findViewHolderForAdapterPosition returns a holder.
        int row = apple.commodityAdapter.getHeaderLayoutCount();
        apple.mRecyclerView.scrollToPosition(row);
        ShadowLooper.idleMainLooper();
        apple.mRecyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        CommodityActivity other = Host.nextStarted(CommodityActivity.class, 15000);
        Host.waitUntil(() -> other.currentCommodity != null && belowId.equals(other.currentCommodity.getCommodityId()), 15000);
        // Finishing the second page leaves the first page on top; the next Host.waitUntil destroys
        // the finished page, as Android would.
        other.finish();

        Host.tap(apple.bt_addShoppingCart);
        // The first page's add button must add its own 2001, not the commodity last opened below
        // it. On timeout, the message reports how many of that other commodity reached the cart.
        Host.waitUntil(() -> Host.cartNum(server, "2001") == 1, 15000, () -> belowId + " in the cart: " + Host.cartNum(server, belowId));
        assertEquals(0, Host.cartNum(server, belowId));
    }
}
