/*
 * Tests the cart tab and provides helpers that the other cart tests reuse. openCart opens home,
 * writes the given lines into U1's server cart, logs in and switches to the cart tab. It returns
 * once the fragment has its cart info. rowChild lays a list out on a very tall canvas so every row
 * exists as a child, then finds a row by its text. line returns a copy of a server cart line. The
 * tests check adding from recommendations, typing a quantity, unselecting and settling, then the
 * plus button, then claiming a coupon.
 */
package com.cyvitec.online_store.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.activity.CreateOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.fragment.ShopCartFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ShopServer;

/** J12: the cart tab against the stand-in server, logged in as the seed user U1 at 静安店 (1001). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopCartTest {

    private ShopServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /** From the start to the cart tab, logged in; the cart seeded with the given lines ("id:num,..."). */
    public static ShopCartFragment openCart(ShopServer server, String lines) {
        MainActivity main = Host.openHome();
        // The seeded lines carry shopId 1001, so the app must be at that shop for the cart to show
        // them.
        assertEquals("1001", App.getApp().getShopId());
        if (lines != null) {
            // The server threads read the same cart, so the lines are added under the data lock.
            synchronized (server.data()) {
                JsonArray cart = server.data().user("U1").getAsJsonArray("cart");
                // Each entry must be "commodityId:num"; a missing count or non-numeric count
                // throws here.
                for (String l : lines.split(",")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("shopId", "1001");
                    o.addProperty("commodityId", l.split(":")[0]);
                    o.addProperty("num", Integer.parseInt(l.split(":")[1]));
                    cart.add(o);
                }
            }
        }
        // The lines are written before login, so they are already on the server when the cart is
        // fetched after logging in.
        Host.loginAs(server, "U1");
        main.findViewById(R.id.rl_shoppingcart).performClick();
        // Runs the tab switch's pending work, so the cart fragment can be found by its tag.
        ShadowLooper.idleMainLooper();
        ShopCartFragment cart = (ShopCartFragment) main.getSupportFragmentManager().findFragmentByTag("shoppingcart");
        assertNotNull(cart);
        // cartInfo is set once the cart's answer has come back.
        Host.waitUntil(() -> cart.cartInfo != null, 15000);
        return cart;
    }

    /** The row of the cart list that shows the text, then its child view. */
    public static View rowChild(RecyclerView list, String text, int id) {
        // Measuring exactly 1080 x 20000 lays out every row of a short list, so all rows are
        // children and can be searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (contains(row, text)) {
                View v = row.findViewById(id);
                // A row that shows the text but lacks the wanted view is skipped and the search
                // goes on.
                if (v != null) return v;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static boolean contains(View v, String text) {
        // A depth-first search that matches a substring of any TextView's text in the row.
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static JsonObject line(ShopServer server, String commodityId) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().user("U1").getAsJsonArray("cart")) {
                // Returns a copy of the first cart line of the commodity, or null when the cart
                // has none.
                if (commodityId.equals(e.getAsJsonObject().get("commodityId").getAsString())) return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    @Test
    public void addTypeQuantityUnselectAndSettle() {
        server = Host.startServer(null);
        ShopCartFragment cart = openCart(server, null);
        // The loop below needs both recommended commodities listed before it taps them.
        Host.waitUntil(() -> cart.recommendAdapter.getData().size() >= 2, 15000);

        // add two commodities from the recommendations under the cart
        for (String name : new String[]{"红富士苹果", "库尔勒香梨"}) {
            rowChild(cart.recommendRecyclerView, name, R.id.tv_min_order_hint).performClick();
            String id = name.equals("红富士苹果") ? "2001" : "2002";
            // Each add is waited on at the server before the next one is tapped.
            Host.waitUntil(() -> line(server, id) != null, 15000);
        }
        Host.waitUntil(() -> cart.cartInfo.getTotalCount() == 2, 15000);

        // type 3 as the apple's quantity
        rowChild(cart.mRecyclerView, "红富士苹果", R.id.tv_buy_num).performClick();
        // The quantity tap opens an input dialog, the most recent dialog shown.
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.dialog_input_name)).setText("3");
        input.findViewById(R.id.dialog_input_confirm).performClick();
        Host.waitUntil(() -> line(server, "2001").get("num").getAsInt() == 3, 15000);

        // unselect the pear
        rowChild(cart.mRecyclerView, "库尔勒香梨", R.id.iv_goods_check).performClick();
        Host.waitUntil(() -> line(server, "2002").get("checkStatus").getAsInt() == 0, 15000);
        // Only the 3 apples are still selected once the pear is cleared.
        Host.waitUntil(() -> cart.cartInfo.getSelectedCount() == 3, 15000);
        assertEquals("去结算(3)", cart.tvSettlement.getText().toString());

        // settle: the preview holds the apples only, 3 x 9.90 plus the 5.00 delivery fee
        cart.tvSettlement.performClick();
        CreateOrderActivity order = Host.nextStarted(CreateOrderActivity.class, 15000);
        assertEquals("29.70", order.orderInfo.getOrderAmount());
        assertEquals("实付 ¥34.70", order.tvLabel.getText().toString());
        assertEquals("共3件", order.tvShopNum.getText().toString());
    }

    /** + on a line adds one piece to it; the cart still shows every line and the new total. */
    @Test
    public void plusRaisesTheLineAndTheCartKeepsEveryLine() {
        server = Host.startServer(null);
        ShopCartFragment cart = openCart(server, "2002:1,2003:2");
        // The plus of the pear line raises it from 1 to 2.
        rowChild(cart.mRecyclerView, "库尔勒香梨", R.id.iv_add).performClick();
        Host.waitUntil(() -> line(server, "2002").get("num").getAsInt() == 2, 15000);
        // 2 x 10.80 + 2 x 13.80
        Host.waitUntil(() -> "49.20".equals(cart.cartInfo.getSummationWithCoupon()), 15000);
        // 2 pears + 2 oranges = 4 pieces, so no line dropped out.
        assertEquals(4, cart.cartInfo.getTotalCount());
        assertEquals("2", ((TextView) rowChild(cart.mRecyclerView, "库尔勒香梨", R.id.tv_buy_num)).getText().toString());
        assertEquals("2", ((TextView) rowChild(cart.mRecyclerView, "赣南脐橙", R.id.tv_buy_num)).getText().toString());
        assertTrue(cart.tvTotalAmount.getText().toString().contains("49.20"));
    }

    @Test
    public void couponDialogClaimsACouponAndItsArrowShowsTheRule() {
        server = Host.startServer(null);
        ShopCartFragment cart = openCart(server, "2001:1");
        Host.tap(cart.tvGetCoupons);
        Host.waitUntil(() -> cart.couponDialog != null && cart.couponDialog.isShowing()
                && cart.couponAdapter.getItemCount() == 2, 15000);
        RecyclerView list = cart.couponRecyclerView;

        // the arrow of 满30减5 shows its rule
        rowChild(list, "满30减5", R.id.iv_arrow).performClick();
        TextView rule = (TextView) rowChild(list, "满30减5", R.id.tv_coupon_desc);
        assertTrue(rule.isShown());
        assertEquals("满减券", rule.getText().toString());

        // 领取 puts it among the user's coupons on the server
        TextView claim = (TextView) rowChild(list, "满30减5", R.id.tv_get_ok);
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        // Polls the server until U1's coupons hold CP1, the id this test takes for the 满30减5
        // coupon.
        Host.waitUntil(() -> {
            synchronized (server.data()) {
                for (JsonElement e : server.data().user("U1").getAsJsonArray("coupons")) {
                    if ("CP1".equals(e.getAsJsonObject().get("couponId").getAsString())) return true;
                }
            }
            return false;
        }, 15000);
        // The claim button's text changes once the claim is done, which shows the row refreshed.
        Host.waitUntil(() -> "已领取".contentEquals(((TextView) rowChild(list, "满30减5", R.id.tv_get_ok)).getText()), 15000);
    }
}
