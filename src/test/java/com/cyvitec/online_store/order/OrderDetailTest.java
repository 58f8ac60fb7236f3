/*
 * Tests the order detail and delivery-map screens, against a server started for each test with
 * user U1 logged in. The open helper builds the intent both screens read, and tapPayRow lays out
 * the pay list so that a row view exists to click. One test tries to pay pending order O1005,
 * first with the pay app missing and then installed, and checks that the server still holds it
 * unpaid. One adds a compensation tip to O1002, checks the rider marker and requests an invoice
 * from the map. One follows a delivered line's return button to the refund form.
 */
package com.cyvitec.online_store.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.cart.ShopCartTest;
import com.cyvitec.online_store.mvp.ui.activity.InvoiceProduceActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderMapDetailActivity;
import com.cyvitec.online_store.mvp.ui.activity.RefundApplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.OrderListApi;
import server.ShopData;
import server.ShopServer;

/** J15: an order's detail, paying a pending order (the pay apps answer unpaid), the delivery map. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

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
     * Status "1" is passed for the pending O1005, "5" for O1002 and "6" for the delivered O1001,
     * the same status values the order-list test expects from the server.
     */
    private static Intent open(Class<?> screen, String orderId, String status) {
        return new Intent(App.getApp(), screen).putExtra("type", "0").putExtra("orderId", orderId).putExtra("status", status);
    }

    private static void tapPayRow(OrderDetailActivity detail, int position) {
        RecyclerView rows = detail.payRecyclerView;
        // Until it has been measured and laid out, the RecyclerView has bound no rows and
        // findViewHolderForAdapterPosition returns null; 320x400 px gives room for the rows used
        // here.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void payingThePendingOrderNeedsThePayAppAndLeavesItUnpaid() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open(OrderDetailActivity.class, "O1005", "1")).setup().get();
        Host.waitUntil(() -> detail.orderDetail != null, 10000);
        String text = Screens.visibleText(detail);
        assertTrue(text, text.contains("待支付") && text.contains("去支付") && text.contains("取消订单"));

        detail.payLayout.performClick();
        // The pay list lives in this dialog, so it must be showing before a row is tapped.
        Host.waitUntil(() -> detail.payDialog != null && detail.payDialog.isShowing(), 10000);
        // WeChat is not on the phone: nothing is submitted.
        tapPayRow(detail, 1);
        assertEquals("手机未安装微信App", ShadowToast.getTextOfLatestToast());

        // With Alipay on the phone the order goes to pay; the pay app closes without paying.
        PackageInfo alipay = new PackageInfo();
        // Adding this package to the shadow package manager makes the app see the pay app for row
        // 0 as installed.
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(App.getApp().getPackageManager()).installPackage(alipay);
        tapPayRow(detail, 0);
        Host.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The dialog has closed after the cancelled payment, and the status check below confirms
        // the order is still "1".
        assertTrue(detail.payDialog.isShowing() == false);
        OrderListTest.JsonCheck.status(server, "O1005", "1");
    }

    @Test
    public void anOrderOutForDeliveryShowsItsRiderOnTheMap() {
        Host.locateAt(Host.PEOPLES_SQUARE);
        // The tip is added to the server's order under its lock before the screen loads, so the
        // map's text has to show it.
        synchronized (server.data()) {
            OrderListApi.order(server.data(), "O1002").addProperty("compensationTips", "超时赔5积分");
        }
        OrderMapDetailActivity map = Robolectric.buildActivity(OrderMapDetailActivity.class, open(OrderMapDetailActivity.class, "O1002", "5")).setup().get();
        // Waits for baiduMap and for at least one Marker among its overlays, because the marker is
        // added only after the order has loaded.
        Host.waitUntil(() -> {
            if (map.baiduMap == null) return false;   // set once the order has arrived
            for (Overlay o : map.baiduMap.getOverlays()) {
                if (o instanceof Marker) return true;
            }
            return false;
        }, 10000);
        Marker rider = null;
        // The loop keeps the last Marker found; the rider is expected at 31.2305, 121.4650 within
        // 1e-6.
        for (Overlay o : map.baiduMap.getOverlays()) if (o instanceof Marker) rider = (Marker) o;
        assertEquals(31.2305, rider.getPosition().latitude, 1e-6);
        assertEquals(121.4650, rider.getPosition().longitude, 1e-6);
        String text = Screens.visibleText(map);
        assertTrue(text, text.contains("配送中") && text.contains("李师傅") && text.contains("超时赔5积分"));

        map.pointsHelpIcon.performClick();   // 积分说明, beside the compensation tip
        assertEquals("积分说明", ShadowToast.getTextOfLatestToast());
        map.invoiceButton.performClick();    // 补开发票: the invoice form for this order
        InvoiceProduceActivity produce = Host.nextStarted(InvoiceProduceActivity.class, 5000);
        produce.edtTitle.setText("张三");
        produce.edtEmail.setText("zhang@example.com");
        // InvoiceTest.tap makes this confirm click land on a fresh main-loop turn.
        InvoiceTest.tap(produce.tvBtnOk);
        Host.waitUntil(produce::isFinishing, 10000);
        synchronized (server.data()) {
            // The invoice is stored on O1002, the order the map was opened for, with the entered
            // title as custname.
            assertEquals("张三", ShopData.s(OrderListApi.order(server.data(), "O1002").getAsJsonObject("invoice"), "custname"));
        }
    }

    @Test
    public void aDeliveredLinesReturnButtonOpensTheRefundApplyForThatLine() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open(OrderDetailActivity.class, "O1001", "6")).setup().get();
        // Waits for items as well as orderDetail, because the line rows are built from items.
        Host.waitUntil(() -> detail.orderDetail != null && !detail.items.isEmpty(), 10000);
        // With three lines or fewer there is nothing to expand: a tap on the summary's expand row keeps them.
        Host.tap(detail.expandLayout);
        // Finds the return button inside the row whose text is that commodity's name.
        TextView button = (TextView) ShopCartTest.rowChild(detail.mRecyclerView, "红富士苹果", R.id.return_button);
        assertEquals("申请退货", button.getText().toString());
        button.performClick();
        RefundApplyActivity apply = Host.nextStarted(RefundApplyActivity.class, 10000);
        // The refund form gets the line's detail id, D10011, and its list then holds only that
        // line, not the order's other commodity.
        assertEquals("D10011", apply.detailId);
        Host.waitUntil(() -> !apply.commodityGroups.isEmpty(), 10000);
        String text = Screens.visibleText(apply);
        assertTrue(text, text.contains("红富士苹果") && !text.contains("土鸡蛋"));
    }
}
