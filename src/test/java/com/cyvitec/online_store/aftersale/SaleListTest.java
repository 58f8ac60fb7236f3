/*
 * Checks the after-sale list against returns written straight into the server's data, each with a
 * chosen status and creation time. openSales shows each tab until it has loaded and then goes back
 * to the first, because a tab left before its answer drops it. ids() reads a tab fragment's public
 * saleItems field by reflection. It turns them into "id:status" strings, or null when the tab has
 * none. The tests expect status "0" under applying, "1" under refunded and "2" under cancelled,
 * and the all tab lists every return newest first. Cancelling a return from its screen must move
 * it between tabs.
 */
package com.cyvitec.online_store.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;
import com.cyvitec.online_store.mvp.ui.activity.RefundAndSaleActivity;
import com.cyvitec.online_store.mvp.ui.activity.RefundApplyActivity;
import com.cyvitec.online_store.mvp.ui.fragment.SaleAllFragment;
import com.cyvitec.online_store.mvp.ui.fragment.SaleApplyFragment;
import com.cyvitec.online_store.mvp.ui.fragment.SaleCancelFragment;
import com.cyvitec.online_store.mvp.ui.fragment.SaleRefundFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ShopData;
import server.ShopServer;

/** J20: the after-sale list's tabs by a return's state; a return opened from the list and cancelled moves tabs. */
@RunWith(RobolectricTestRunner.class)
public class SaleListTest {

    /**
     * The index here is the view pager position: openSales pairs position i with TABS[i], and
     * position 1 is the applying tab.
     */
    private static final Class<?>[] TABS = {SaleAllFragment.class, SaleApplyFragment.class, SaleRefundFragment.class, SaleCancelFragment.class};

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

    /** A return of user U1 on the delivered order O1001, as the server keeps one, in that state. */
    private void storedReturn(String id, String detailId, String status, long createTime) {
        JsonObject line = new JsonObject();
        line.addProperty("detailId", detailId);
        line.addProperty("num", 1);
        line.addProperty("amount", 9.40);
        com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
        lines.add(line);
        JsonObject r = new JsonObject();
        r.addProperty("returnOrderId", id);
        r.addProperty("returnCode", "TH" + id);
        r.addProperty("userId", "U1");
        r.addProperty("orderId", "O1001");
        r.addProperty("shopId", "1001");
        r.addProperty("returnOrderFlag", "0");
        r.add("lines", lines);
        r.addProperty("returnAmount", "9.40");
        r.addProperty("returnReasonId", "RR1");
        r.addProperty("returnReasonName", "商品质量问题");
        r.addProperty("remark", "");
        r.add("pics", new com.google.gson.JsonArray());
        r.addProperty("status", status);
        r.addProperty("createTime", createTime);
        // The server threads read this list too, so the new return is added under the data lock.
        synchronized (server.data()) {
            server.data().list("returns").add(r);
        }
    }

    private RefundAndSaleActivity openSales() {
        RefundAndSaleActivity sales = Robolectric.buildActivity(RefundAndSaleActivity.class,
                new Intent(App.getApp(), RefundAndSaleActivity.class)).setup().get();
        // a tab left before its answer came drops it: each is shown until it has loaded, the first
        // tab to begin with, then the first tab again
        for (int i = 0; i < TABS.length; i++) {
            int tab = i;
            sales.viewPager.setCurrentItem(tab);
            // Each tab is waited on while it is current; a tab with no matching returns never
            // loads anything, so every tab needs at least one return seeded.
            Host.waitUntil(() -> ids(sales, TABS[tab]) != null, 15000);
        }
        sales.viewPager.setCurrentItem(0);
        return sales;
    }

    /** The return ids a tab's list holds once it has loaded (newest first); null before. */
    private static List<String> ids(RefundAndSaleActivity sales, Class<?> tab) {
        for (Fragment f : sales.getSupportFragmentManager().getFragments()) {
            if (!tab.isInstance(f)) continue;
            List<SaleItemBean> items;
            try {
                // getField finds only public fields, so saleItems must stay public on each tab
                // fragment. The cast is unchecked.
                items = (List<SaleItemBean>) f.getClass().getField("saleItems").get(f);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // An empty list reads as not loaded. That is how the second test sees the applying tab
            // emptied after its only return is cancelled.
            if (items == null || items.isEmpty()) return null;
            List<String> ids = new ArrayList<>();
            // Joining id and status lets one assertion check both the order and each return's
            // state.
            for (SaleItemBean s : items) ids.add(s.getReturnOrderId() + ":" + s.getStatus());
            return ids;
        }
        // Also null when no fragment of that class is attached to the activity.
        return null;
    }

    @Test
    public void eachTabListsTheReturnsOfItsState() {
        // Statuses 1, 2 and 0 give each of the applying, refunded and cancelled tabs exactly one
        // return, while the all tab gets three.
        storedReturn("R1", "D10011", "1", 1_000);
        storedReturn("R2", "D10011", "2", 2_000);
        storedReturn("R3", "D10012", "0", 3_000);
        RefundAndSaleActivity sales = openSales();
        assertEquals(List.of("R3:0", "R2:2", "R1:1"), ids(sales, SaleAllFragment.class));
        assertEquals(List.of("R3:0"), ids(sales, SaleApplyFragment.class));
        assertEquals(List.of("R1:1"), ids(sales, SaleRefundFragment.class));
        assertEquals(List.of("R2:2"), ids(sales, SaleCancelFragment.class));
    }

    @Test
    public void aReturnOpenedFromApplyingAndCancelledMovesToCancelled() {
        storedReturn("R1", "D10011", "1", 1_000);
        storedReturn("R2", "D10011", "2", 2_000);
        storedReturn("R3", "D10012", "0", 3_000);
        RefundAndSaleActivity sales = openSales();
        // Position 1 is SaleApplyFragment, which holds only R3, status "0".
        sales.viewPager.setCurrentItem(1);
        RecyclerView rows = null;
        for (Fragment f : sales.getSupportFragmentManager().getFragments()) {
            // rows stays null, and the next line throws, if no applying tab is attached.
            if (f instanceof SaleApplyFragment) rows = ((SaleApplyFragment) f).recyclerViewSale;
        }
        rows.measure(0, 0);
        // Laid out tall enough for the rows to get view holders before one is clicked.
        rows.layout(0, 0, 320, 1200);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick(); // the row under the return's header
        // The row click starts the return's screen; nextStarted waits for it to appear.
        RefundApplyActivity view = Host.nextStarted(RefundApplyActivity.class, 5000);
        Host.waitUntil(() -> "取消退款".contentEquals(view.tvBtnOk.getText()), 10000);
        view.tvBtnOk.performClick();
        Host.waitUntil(view::isFinishing, 10000);

        // After the cancel the applying tab reloads with no returns left, which ids() reports as
        // null.
        Host.waitUntil(() -> ids(sales, SaleApplyFragment.class) == null, 10000);
        // R3 now has status "2" and, with createTime 3000, lists before R2.
        Host.waitUntil(() -> List.of("R3:2", "R2:2").equals(ids(sales, SaleCancelFragment.class)), 10000);
        synchronized (server.data()) {
            assertEquals("2", ShopData.s(ShopData.find(server.data().list("returns"), "returnOrderId", "R3"), "status"));
        }
        // The refunded return is untouched by the cancel.
        assertTrue(ids(sales, SaleRefundFragment.class).contains("R1:1"));
    }
}
