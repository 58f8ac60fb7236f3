/*
 * Drives the order form from a seeded cart to a submitted order and checks what the server
 * records. settle opens U1's cart through ShopCartTest and taps settle, returning the order form;
 * newestOrder reads the last stored order, and GiftCardPayTest reuses both. The tests cover
 * choosing a delivery time and an order left unpaid, the points row hidden when there are too few
 * points, and choosing the delivery address from the picker. Each test starts its own server.
 */
package com.cyvitec.online_store.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.cart.ShopCartTest;
import com.cyvitec.online_store.mvp.model.entity.DeliveryTimesEntity;
import com.cyvitec.online_store.mvp.model.entity.TimesListEntity;
import com.cyvitec.online_store.mvp.ui.activity.AddressToManageActivity;
import com.cyvitec.online_store.mvp.ui.activity.CreateOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderHomeActivity;
import com.cyvitec.online_store.mvp.ui.activity.PaySuccessActivity;
import com.cyvitec.online_store.mvp.ui.activity.SetPayPwdActivity;
import com.cyvitec.online_store.mvp.ui.activity.VerifyPayPwdActivity;
import com.cyvitec.online_store.mvp.ui.fragment.ShopCartFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ShopServer;

/** J13 checkout and pay by WeChat, as U1 at 静安店 with a seeded cart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutTest {

    private ShopServer server;

    @After
    public void stop() {
        // The server is started inside each test, so it is null if a test failed before starting
        // it.
        if (server != null) server.stop();
    }

    /** The cart of U1 at 静安店 with these lines (id:num,...), settled: the order form. */
    public static CreateOrderActivity settle(ShopServer server, String lines) {
        // lines lists id:num pairs separated by commas, for example "2003:3" for three of 2003;
        // null is also passed in PayPasswordRulesTest.
        ShopCartFragment cart = ShopCartTest.openCart(server, lines);
        cart.tvSettlement.performClick();
        return Host.nextStarted(CreateOrderActivity.class, 15000);
    }

    /** The order made last, as the server keeps it. */
    public static JsonObject newestOrder(ShopServer server) {
        synchronized (server.data()) {
            JsonArray orders = server.data().list("orders");
            // Orders are read from the end of the list, so the newest is assumed to be last; an
            // empty list would throw. The copy is deep and taken under the lock, so later server
            // writes don't change what the test reads.
            return orders.get(orders.size() - 1).getAsJsonObject().deepCopy();
        }
    }

    private JsonObject user() {
        synchronized (server.data()) {
            return server.data().user("U1").deepCopy();
        }
    }

    /**
     * Registers a package under that name in Robolectric's package manager, so the app finds it
     * installed; the signature only gives the package info one entry.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0a0b")};
        shadowOf(App.getApp().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaid() {
        server = Host.startServer(null);
        installWeChat();
        CreateOrderActivity order = settle(server, "2003:3");
        // 120 points: the 积分抵扣 row shows; its amount only once it is ticked
        assertTrue(order.cbIntegral.isShown());
        // Before the box is ticked, neither the points input nor the points amount is shown.
        assertFalse(order.edtJiFen.isShown() || order.tvJiFenPrice.isShown());

        // delivery time: the last day offered on the left, then its second slot on the right
        order.findViewById(R.id.ll_time).performClick();
        AlertDialog times = ShadowAlertDialog.getLatestAlertDialog();
        ListView days = times.findViewById(R.id.lv_time_day);
        RecyclerView slots = times.findViewById(R.id.rv_time_slot);
        // Idling lets the dialog's lists lay out their rows before getChildAt and
        // findViewHolderForAdapterPosition are used on them.
        ShadowLooper.idleMainLooper();
        // The last day is taken from the count, so the test doesn't depend on how many days are
        // offered.
        int last = days.getCount() - 1;
        days.performItemClick(days.getChildAt(last), last, last);
        ShadowLooper.idleMainLooper();
        // The expected slot is read from that day's entity before the tap, so its display text and
        // begin time can be compared with the form and with the stored order.
        DeliveryTimesEntity slot = ((TimesListEntity) days.getItemAtPosition(last)).getTimeList().get(1);
        slots.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking a slot closes the dialog as well as filling in the time.
        assertFalse(times.isShowing());
        assertEquals(slot.getDeliveryTimeDisplay(), order.tvOrderSendTime.getText().toString());

        ShadowLooper.idleMainLooper();
        order.tvBtnOk.performClick();   // WeChat is the default pay type
        // paid nowhere: after asking the server twice more the screen sends the user to the unpaid orders
        Host.waitUntil(() -> {
            // getNextStartedActivity hands out each started intent once, so polling walks through
            // them until OrderHomeActivity with page 1 turns up.
            Intent next = shadowOf(App.getApp()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(OrderHomeActivity.class.getName())
                    && next.getIntExtra("page", 0) == 1;
        }, 15000);
        JsonObject saved = newestOrder(server);   // the order just made
        assertEquals("1", saved.get("status").getAsString());
        assertEquals("2", saved.get("payType").getAsString());
        assertEquals("41.40", saved.get("actualPay").getAsString());   // 3 x 13.80, no delivery fee from 39
        assertEquals(slot.getBegin(), saved.get("deliveryBeginTime").getAsString());
        // Submitting empties the server-side cart even though the order stays unpaid.
        assertEquals(0, user().getAsJsonArray("cart").size());
    }

    @Test
    public void anOrderThatCannotUsePointsShowsNoPointsRow() {
        // fewer points than one yuan's worth (100): the server says the order can't use points
        server = Host.startServer(null);
        synchronized (server.data()) {
            // Lowered under the lock before settle, so the preview made when the form opens
            // already sees 50 points.
            server.data().user("U1").addProperty("points", 50);
        }
        CreateOrderActivity order = settle(server, "2003:3");
        assertFalse(order.orderInfo.isAbleUseMemberPoints());
        assertFalse(order.cbIntegral.isShown() || order.tvIntegralNum.isShown() || order.edtJiFen.isShown());
        assertFalse(Screens.visibleText(order).contains("积分抵扣"));
    }

    /** A copy of U1's home address for 李四 at another place, not the default. */
    private static JsonObject movedAddress(JsonObject home, String id, String district, String poi, String door, double lat, double lng) {
        // The deep copy keeps the other fields of the home address, such as the city and the phone
        // number, so only the place, the receiver and the default flag differ.
        JsonObject a = home.deepCopy();
        a.addProperty("id", id);
        a.addProperty("defaultStatus", 0);
        a.addProperty("receiveMan", "李四");
        a.addProperty("districtName", district);
        a.addProperty("poiTitle", poi);
        a.addProperty("address", door);
        a.addProperty("baiduLatitude", lat);
        a.addProperty("baiduLongitude", lng);
        return a;
    }

    @Test
    public void theAddressPickedOnTheCheckoutIsWhereTheOrderGoes() {
        server = Host.startServer(null);
        synchronized (server.data()) {   // U1's 人民广场 (default), 静安寺 near 静安店, 世纪公园 out of its range
            JsonArray addresses = server.data().user("U1").getAsJsonArray("addresses");
            JsonObject home = addresses.get(0).getAsJsonObject();
            addresses.add(movedAddress(home, "A2", "静安区", "静安寺", "华山路1号", 31.2235, 121.4454));
            addresses.add(movedAddress(home, "A3", "浦东新区", "世纪公园", "锦绣路1001号", 31.2156, 121.5512));
        }
        installWeChat();
        CreateOrderActivity order = settle(server, "2010:1");
        assertEquals("人民广场", order.tvAddressMax.getText().toString());
        Host.tap(order.llAddressNew);
        AddressToManageActivity picker = Host.nextStarted(AddressToManageActivity.class, 15000);
        Host.waitUntil(() -> Screens.visibleText(picker).contains("世纪公园"), 15000);
        String shown = Screens.visibleText(picker);
        // (?s) lets .* match across line breaks, so the pattern checks order: the usable addresses
        // come before the heading for unusable ones, and the out-of-range address comes after it.
        assertTrue(shown, shown.matches("(?s).*我的收货地址.*人民广场.*静安寺.*当前不可用收货地址.*世纪公园.*"));
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        ImageView home = (ImageView) ShopCartTest.rowChild(list, "人民广场", R.id.checkbox);
        // The drawable that the checkbox was created from shows that the default address starts
        // ticked.
        assertEquals(R.drawable.target_btn_selected, shadowOf(home.getDrawable()).getCreatedFromResId());

        Screens.tap(picker, "世纪公园");   // out of range: not to be picked
        assertFalse(picker.isFinishing());
        Screens.tap(picker, "静安寺");
        // Picking a usable address sets a result and closes the picker.
        assertTrue(picker.isFinishing());
        // Robolectric doesn't deliver the picker's result to the form on its own, so it is handed
        // over with the picker's own result code and intent.
        shadowOf(order).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("静安寺", order.tvAddressMax.getText().toString());
        assertEquals("李四  13800138000", order.tvNameAddPhone.getText().toString());
        // a new preview (points ticked) keeps it
        Host.tap(order.findViewById(R.id.ll_jiFenTop));
        // Ticking points asks for a new preview; waiting for its points amount ensures the reply
        // has arrived before the address is checked again.
        Host.waitUntil(() -> "-¥1.20".equals(order.tvJiFenPrice.getText().toString()), 15000);
        assertEquals("静安寺", order.tvAddressMax.getText().toString());

        // The order count is taken before submitting, so the poll below can spot the new order;
        // both reads are made without the lock.
        int before = server.data().list("orders").size();
        Host.tap(order.tvBtnOk);
        Host.waitUntil(() -> server.data().list("orders").size() > before, 15000);
        JsonObject saved = newestOrder(server);
        // The stored address is the full address of A2 joined into one string, so the picked
        // address and not the default one reached the server.
        assertEquals("上海市上海市静安区静安寺华山路1号", saved.get("address").getAsString());
        assertEquals("李四", saved.get("receiverName").getAsString());
    }
}
