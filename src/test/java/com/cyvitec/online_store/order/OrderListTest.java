package com.cyvitec.online_store.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.checkout.CheckoutTest;
import com.cyvitec.online_store.mvp.model.entity.OrderListBean;
import com.cyvitec.online_store.mvp.ui.activity.CancelOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.CreateOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderHomeActivity;
import com.cyvitec.online_store.mvp.ui.fragment.OrderAllFragment;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDAcceptFragment;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDEvaluateFragment;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDPayFragment;
import com.cyvitec.online_store.mvp.ui.fragment.UserFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.OrderListApi;
import server.ShopData;
import server.ShopServer;

/** J14 (the order tabs, opened from the my tab) and J16 (cancel an order) against the seed orders of user U1. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    private ShopServer server;

    @Before
    public void setUp() {
        // Each test gets its own server, so cancelling, reordering and stock changes never carry
        // over.
        server = Host.startServer(null);
        Host.loginAs(server, "U1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * page is the tab index the order home opens on: 0 is 全部, 2 is 待收货.
     */
    static OrderHomeActivity openOrders(int page) {
        Intent intent = new Intent(App.getApp(), OrderHomeActivity.class).putExtra("page", page);
        OrderHomeActivity home = Robolectric.buildActivity(OrderHomeActivity.class, intent).setup().get();
        loadTabs(home);
        return home;
    }

    /**
     * Shows each tab until its list has loaded, the one shown first to begin with, then goes back
     * to it. A tab left before its answer came drops it (the request lives while the tab is
     * resumed), so each is waited for in turn.
     */
    static void loadTabs(OrderHomeActivity home) {
        Class<?>[] tabs = {OrderAllFragment.class, OrderDPayFragment.class, OrderDAcceptFragment.class, OrderDEvaluateFragment.class};
        int first = home.viewPager.getCurrentItem();
        for (int i = 0; i < tabs.length; i++) {
            // Starts at the tab shown first and wraps round, e.g. first 2 visits 2, 3, 0, 1.
            int tab = (first + i) % tabs.length;
            home.viewPager.setCurrentItem(tab);
            // The unchecked cast holds because every entry of tabs is a Fragment subclass. A tab
            // whose list stays empty reads as not loaded, so each tab needs at least one seed
            // order or this times out after 15 s.
            Host.waitUntil(() -> ids(home, (Class<? extends Fragment>) tabs[tab]) != null, 15000);
        }
        home.viewPager.setCurrentItem(first);
    }

    /** The order ids a tab's list holds once it has loaded, newest first; null before. */
    static List<String> ids(OrderHomeActivity home, Class<? extends Fragment> tab) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!tab.isInstance(f)) continue;
            List<OrderListBean> list;
            try {
                // getField finds only public fields, so each tab fragment must expose a public
                // "orderList". A missing field fails the test here.
                list = (List<OrderListBean>) f.getClass().getField("orderList").get(f);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // An empty list and one not yet answered both give null, so callers cannot tell them
            // apart.
            if (list == null || list.isEmpty()) return null;
            List<String> ids = new ArrayList<>();
            // Entries look like "O1005:1", the order id and its status code, so one comparison
            // checks both membership and state.
            for (OrderListBean o : list) ids.add(o.getOrderId() + ":" + o.getStatus());
            return ids;
        }
        return null;
    }

    /** The first shown view of the "全部" tab with this text (order rows are newest first). */
    private static View firstShown(View root, String text) {
        // Depth-first in child order, so the first match is the topmost row's. Hidden views are
        // skipped, so only rows of the shown page count.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstShown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void eachTabListsTheOrdersOfItsState() {
        // From the my tab's "待收货" row, as the app opens the order list.
        MainActivity main = Host.openHome();
        // Logs in again after the home screen has opened, before the my tab is shown.
        Host.loginAs(server, "U1");
        Host.tap(main.findViewById(R.id.rl_my));
        UserFragment user = (UserFragment) main.getSupportFragmentManager().findFragmentByTag("user");
        Host.waitUntil(() -> user.userInfo != null, 15000);
        Host.tap(user.getView().findViewById(R.id.fragment_user_order_wait_receipt));
        OrderHomeActivity home = Host.nextStarted(OrderHomeActivity.class, 5000);
        // The 待收货 row opens the order home on tab 2.
        assertEquals(2, home.viewPager.getCurrentItem());
        loadTabs(home);
        // Status codes as seeded: 1 to pay, 2 and 5 to receive, 6 delivered, 0 cancelled. O1003 is
        // already cancelled and shows only under 全部.
        assertEquals(List.of("O1005:1", "O1004:2", "O1003:0", "O1002:5", "O1001:6"), ids(home, OrderAllFragment.class));
        assertEquals(List.of("O1005:1"), ids(home, OrderDPayFragment.class));
        assertEquals(List.of("O1004:2", "O1002:5"), ids(home, OrderDAcceptFragment.class));
        assertEquals(List.of("O1001:6"), ids(home, OrderDEvaluateFragment.class));
        String text = Screens.visibleText(home);
        assertTrue(text, text.contains("待支付") && text.contains("去支付") && text.contains("待拣货"));
    }

    @Test
    public void cancellingTheUnpaidOrderWithAReasonMovesItToCancelled() {
        OrderHomeActivity home = openOrders(0);
        // "取消订单" of the newest order, the unpaid O1005.
        firstShown(home.viewPager.getChildAt(0), "取消订单").performClick();
        CancelOrderActivity cancel = Host.nextStarted(CancelOrderActivity.class, 5000);
        // The reason dialog is built from reasonList, so it must have loaded before llReason is
        // tapped.
        Host.waitUntil(() -> !cancel.reasonList.isEmpty(), 10000);
        cancel.llReason.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.addressRecyclerView);
        // Lays out the reason list so the row at position 1 has a view holder to click.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 320, 400);
        // Row 1 is the reason "地址/电话填错了", as the next assertion confirms.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("地址/电话填错了", cancel.tvReason.getText().toString());
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per main-loop turn
        cancel.tvBtnOk.performClick();
        Host.waitUntil(cancel::isFinishing, 10000);

        synchronized (server.data()) {
            JsonCheck.status(server, "O1005", "0");
            assertEquals("地址/电话填错了", ShopData.s(OrderListApi.order(server.data(), "O1005"), "cancelReason"));
        }
        // The lists reload on the app's "ORDER_TAB_ACTIVITY" event: O1005 leaves the to-pay tab.
        Host.waitUntil(() -> ids(home, OrderDPayFragment.class) == null
                || !ids(home, OrderDPayFragment.class).contains("O1005:1"), 10000);
        Host.waitUntil(() -> ids(home, OrderAllFragment.class).contains("O1005:0"), 10000);
    }

    @Test
    public void aDeliveredOrderCannotBeCancelledAndAPaidOneCan() {
        OrderHomeActivity home = openOrders(0);
        // The delivered order offers no cancel; the server refuses one too, and keeps the state.
        CancelOrderActivity delivered = Robolectric.buildActivity(CancelOrderActivity.class,
                new Intent(App.getApp(), CancelOrderActivity.class).putExtra("orderId", "O1001")).setup().get();
        delivered.edtContent.setText("不想要了");
        delivered.tvBtnOk.performClick();
        Host.waitUntil(() -> "订单当前状态不能取消".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000);
        // A refused cancel leaves the status at 6.
        JsonCheck.status(server, "O1001", "6");

        // The paid order (gift card) can be cancelled before it is picked: the card gets it back.
        CancelOrderActivity paid = Robolectric.buildActivity(CancelOrderActivity.class,
                new Intent(App.getApp(), CancelOrderActivity.class).putExtra("orderId", "O1004")).setup().get();
        paid.edtContent.setText("买错了");
        paid.tvBtnOk.performClick();
        Host.waitUntil(paid::isFinishing, 10000);
        JsonCheck.status(server, "O1004", "0");
        synchronized (server.data()) {
            // The expected balance is the card's seed 80 plus the 29.70 paid for O1004 on it,
            // returned by the cancel.
            assertEquals(80 + 29.70, ShopData.d(ShopData.find(server.data().list("giftCards"), "cardNo", "880000000000001"), "balance"), 0.001);
        }
        Host.waitUntil(() -> ids(home, OrderAllFragment.class).contains("O1004:0"), 10000);
    }

    /** An order placed with a coupon and points gives back the coupon, the points and the stock when cancelled. */
    @Test
    public void cancellingGivesBackTheCouponThePointsAndTheStock() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0a0b")};
        shadowOf(App.getApp().getPackageManager()).installPackage(weChat);
        // Settles 4 of commodity 2003, which brings the stock shown by taken() from 25 to 21.
        CreateOrderActivity order = CheckoutTest.settle(server, "2003:4");
        Host.tap(order.findViewById(R.id.ll_into_juan));
        AlertDialog coupons = ShadowAlertDialog.getLatestAlertDialog();
        List<String> offered = new ArrayList<>();
        // Offers are compared by the adapter items' text, including the two spaces before the
        // amount.
        for (int i = 0; i < coupons.getListView().getAdapter().getCount(); i++) offered.add(coupons.getListView().getAdapter().getItem(i).toString());
        // the expired 满50减10 is not offered, though the goods (55.20) reach it
        assertFalse(offered.toString(), offered.contains("满50减10  -¥10.00"));
        // Picks the no-threshold coupon by its index in the offered list, not a fixed row.
        shadowOf(coupons).clickOnItem(offered.indexOf("无门槛2元  -¥2.00"));
        Host.waitUntil(() -> "2.00".equals(order.orderInfo.getCouponDiscount()), 15000);
        Host.tap(order.findViewById(R.id.ll_jiFenTop));
        // All 120 of U1's points go into the 1.20 deduction, which leaves 0 (see taken()).
        Host.waitUntil(() -> "1.20".equals(order.orderInfo.getPointsDeduction()), 15000);
        Host.tap(order.tvBtnOk);
        Host.nextStarted(OrderHomeActivity.class, 15000);   // unpaid: the app opens the orders to pay
        String orderId = ShopData.s(CheckoutTest.newestOrder(server), "orderId");
        // Coupon status 1 means used. The stock is 25 - 4 = 21.
        assertEquals("coupon 1, points 0, stock 21", taken());

        CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class,
                new Intent(App.getApp(), CancelOrderActivity.class).putExtra("orderId", orderId)).setup().get();
        cancel.edtContent.setText("不想要了");
        cancel.tvBtnOk.performClick();
        Host.waitUntil(cancel::isFinishing, 10000);
        JsonCheck.status(server, orderId, "0");
        // The cancel returns everything: coupon status 0, the 120 points, and the 4 units of stock
        // (21 + 4 = 25).
        assertEquals("coupon 0, points 120, stock 25", taken());
    }

    /** The state of what an order of 赣南脐橙 with U1's 无门槛2元 coupon and points takes. */
    private String taken() {
        synchronized (server.data()) {
            JsonObject user = server.data().user("U1");
            // Reads coupon U1-CP3, U1's points, and 2003's stock at store "1001" in one lock, so
            // the three numbers come from the same moment.
            return "coupon " + ShopData.i(ShopData.find(ShopData.arr(user, "coupons"), "userCouponId", "U1-CP3"), "status")
                    + ", points " + ShopData.i(user, "points")
                    + ", stock " + ShopData.stock(server.data().commodity("2003"), "1001");
        }
    }

    @Test
    public void buyingAgainPutsTheLinesStillStockedInTheCart() {
        synchronized (server.data()) {
            // Setting 2012's stock at store "1001" to 0 leaves only 2003 of O1004 to be put back
            // in the cart.
            ShopData.obj(server.data().commodity("2012"), "stock").addProperty("1001", 0);
        }
        OrderHomeActivity home = openOrders(0);
        // "再来一单" of the newest order that offers it, the paid O1004 (2012 x1, 2003 x1).
        firstShown(home.viewPager.getChildAt(0), "再来一单").performClick();
        // The order home closes after 再来一单, and the cart is checked only after that.
        Host.waitUntil(home::isFinishing, 10000);
        synchronized (server.data()) {
            JsonArray cart = server.data().user("U1").getAsJsonArray("cart");
            // Exactly one line: the out-of-stock 2012 is dropped, not added with zero.
            assertEquals(1, cart.size());
            assertEquals("2003", ShopData.s(cart.get(0).getAsJsonObject(), "commodityId"));
        }
    }

    /** Reads an order's state on the server. */
    static final class JsonCheck {
        static void status(ShopServer server, String orderId, String status) {
            // Holds the data lock because the server thread writes the same orders.
            synchronized (server.data()) {
                assertEquals(status, ShopData.s(OrderListApi.order(server.data(), orderId), "status"));
            }
        }
    }
}
