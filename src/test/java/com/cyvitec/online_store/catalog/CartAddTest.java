/*
 * Runs the add-to-cart paths against a ShopServer that is started fresh before each test and
 * stopped after it. Screens are driven through Host and the navigation helpers of CategoryTest and
 * CommodityDetailTest. Each test taps the UI and waits, up to 15 seconds, on a badge or button
 * state. It then compares U1's stored cart through cart(), which drops per-line bookkeeping so
 * that only shop, commodity, quantity, handling and price are compared. setStock rewrites a
 * commodity's stock in the middle of a test so that the server refuses the next add.
 */
package com.cyvitec.online_store.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.fragment.CategoryFragment;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** J11: adding to the cart from the detail page and from the category list, with CartHelper. */
@RunWith(RobolectricTestRunner.class)
public class CartAddTest {
    /**
     * Created per test, so no cart or stock change carries over from one test to the next.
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
     * Reads U1's cart as JSON text from a deep copy taken under the data lock, so a server thread
     * cannot change it mid-read and the removals below leave the stored cart untouched; an empty
     * cart gives "[]".
     */
    private String cart() {
        synchronized (server.data()) {
            com.google.gson.JsonArray lines = server.data().user("U1").getAsJsonArray("cart").deepCopy();
            for (com.google.gson.JsonElement l : lines) {
                // the cart's own bookkeeping (line id, selection, price shown) is not what adding decides
                l.getAsJsonObject().remove("shoppingCartId");
                l.getAsJsonObject().remove("checkStatus");
                l.getAsJsonObject().remove("seenPrice");
            }
            return lines.toString();
        }
    }

    /**
     * Writes the stock under key 1001 while holding the same lock; the open page is not told, so
     * the next add is the first thing to meet the new stock.
     */
    private void setStock(String commodityId, int n) {
        synchronized (server.data()) {
            server.data().commodity(commodityId).getAsJsonObject("stock").addProperty("1001", n);
        }
    }

    @Test
    public void addTwiceFromDetailCountsOnBadgeAndServer() {
        MainActivity main = Host.openHome();
        Host.loginAs(server, "U1");
        CategoryFragment category = CategoryTest.openCategoryTab(main);
        CategoryTest.tapTab(category, "柑橘");
        CategoryTest.tapRow(category, 1, 0);
        CommodityActivity detail = Host.nextStarted(CommodityActivity.class, 15000);
        // The button label is the sign that the detail page has finished loading; the title and
        // price checks run only after it appears.
        Host.waitUntil(() -> "加入购物车".contentEquals(detail.bt_addShoppingCart.getText()), 15000);
        assertTrue(Screens.visibleText(detail).contains("赣南脐橙 1kg"));
        assertTrue(detail.tvPrice.getText().toString().contains("13.80"));

        detail.bt_addShoppingCart.performClick();
        // Each add is awaited on the badge before the next tap, so the second add meets the first
        // line on the server and the cart ends as one line with num 2 rather than two lines.
        Host.waitUntil(() -> "1".contentEquals(detail.tv_redPoint.getText()), 15000);
        detail.bt_addShoppingCart.performClick();
        Host.waitUntil(() -> "2".contentEquals(detail.tv_redPoint.getText()), 15000);
        assertEquals("[{\"shopId\":\"1001\",\"commodityId\":\"2003\",\"num\":2,\"price\":13.8}]", cart());
        // The home screen's tv_total shows the same count as the detail badge, so the add reaches
        // MainActivity as well.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void specDialogSendsTheChosenHandling() {
        MainActivity main = Host.openHome();
        Host.loginAs(server, "U1");
        CommodityActivity detail = CommodityDetailTest.open(main, "2009");
        detail.bt_addShoppingCart.performClick();
        // Commodity 2009 has handling choices, so the add button opens this dialog instead of
        // sending; the dialog holds three choice rows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup choices = dialog.findViewById(R.id.layout);
        assertEquals(3, choices.getChildCount());

        // no handling chosen: the dialog asks for one and nothing is sent
        dialog.findViewById(R.id.dialog_commodity_process_add).performClick();
        assertTrue(ShadowToast.showedToast("请选择处理方式"));
        // After the second row is chosen and add1 is tapped, the line that is sent carries
        // processId P2 and num 2, as asserted below.
        choices.getChildAt(1).performClick();
        dialog.findViewById(R.id.dialog_commodity_process_add1).performClick();
        dialog.findViewById(R.id.dialog_commodity_process_add).performClick();
        Host.waitUntil(() -> !dialog.isShowing(), 15000);
        assertEquals("[{\"shopId\":\"1001\",\"commodityId\":\"2009\",\"num\":2,\"processId\":\"P2\",\"price\":26.8}]", cart());
        assertEquals("2", detail.tv_redPoint.getText().toString());
    }

    @Test
    public void serverRefusesWithoutStock() {
        MainActivity main = Host.openHome();
        Host.loginAs(server, "U1");
        CommodityActivity detail = CommodityDetailTest.open(main, "2001");
        assertTrue(detail.bt_addShoppingCart.isEnabled());
        // the last apples went while the page was open
        setStock("2001", 0);
        // The page still shows the button as enabled; the refusal comes from the server, after
        // which the button is disabled and nothing is stored.
        detail.bt_addShoppingCart.performClick();
        Host.waitUntil(() -> !detail.bt_addShoppingCart.isEnabled(), 15000);
        assertTrue(ShadowToast.showedToast("商品已抢光"));
        assertEquals("[]", cart());

        // one left: the first add passes, the second is refused with what may still be added
        setStock("2001", 1);
        // A new detail page is opened because the first one left its button disabled.
        CommodityActivity again = CommodityDetailTest.open(main, "2001");
        again.bt_addShoppingCart.performClick();
        Host.waitUntil(() -> "1".contentEquals(again.tv_redPoint.getText()), 15000);
        again.bt_addShoppingCart.performClick();
        Host.waitUntil(() -> !again.bt_addShoppingCart.isEnabled(), 15000);
        // The one unit in stock already sits in the cart, so the refusal reports that zero more
        // may be added.
        assertTrue(ShadowToast.showedToast("库存不足，最多还能加购0件"));
        assertTrue(cart().contains("\"num\":1"));
    }

    @Test
    public void addFromCategoryListAndAnonymousIsAskedToLogIn() {
        MainActivity main = Host.openHome();
        CategoryFragment category = CategoryTest.openCategoryTab(main);
        // Group 0, child 0 is the first commodity of the first tab, which the cart shows below as
        // 2001 at 6.9.
        int row = category.commodityAdapter.getPositionForChild(0, 0);
        category.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_add_to_cart).performClick();
        // not logged in: the app asks to log in and sends nothing
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask != null && ask.isShowing());
        assertTrue(Screens.visibleText(main).contains("是否去登录"));
        assertEquals("[]", cart());
        ask.dismiss();

        Host.loginAs(server, "U1");
        // After login the same row is tapped again; this time the add goes through and the home
        // total becomes 1.
        category.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_add_to_cart).performClick();
        Host.waitUntil(() -> "1".contentEquals(((TextView) main.findViewById(R.id.tv_total)).getText()), 15000);
        assertEquals("[{\"shopId\":\"1001\",\"commodityId\":\"2001\",\"num\":1,\"price\":6.9}]", cart());
        assertTrue(ShadowToast.showedToast("加入购物车成功!"));
    }
}
