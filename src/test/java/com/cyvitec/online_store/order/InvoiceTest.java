/*
 * Checks the invoice request for delivered order O1001, against a server started for each test
 * with user U1 logged in. The detail helper opens an order's detail and waits for its data, and
 * tap idles the main looper before a click; other tests in the package reuse both. The test goes
 * through the invoice form's checks in order, reads the stored invoice on the server, then reopens
 * the detail to see the invoice shown.
 */
package com.cyvitec.online_store.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.InvoiceInfoActivity;
import com.cyvitec.online_store.mvp.ui.activity.InvoiceProduceActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.OrderListApi;
import server.ShopData;
import server.ShopServer;

/** J18: request an invoice for the delivered order O1001 from its detail, then view it there. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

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
     * Opens the detail with the type "0" and orderId extras, then waits (10000 ms limit) until
     * orderDetail is filled in, so callers can read the action text straight away.
     */
    static OrderDetailActivity detail(String orderId) {
        Intent intent = new Intent(App.getApp(), OrderDetailActivity.class).putExtra("type", "0").putExtra("orderId", orderId);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Host.waitUntil(() -> detail.orderDetail != null, 10000);
        return detail;
    }

    /** Taps a view bound with ButterKnife (one click per main-loop turn). */
    static void tap(android.view.View v) {
        // Idling first uses up the main-loop turn taken by the previous click, so two taps in a
        // row both reach their handlers.
        ShadowLooper.idleMainLooper();
        v.performClick();
    }

    @Test
    public void aCompanyInvoiceNeedsItsTaxNumberThenIsRequestedAndShown() {
        OrderDetailActivity detail = detail("O1001");
        assertEquals("补开发票", detail.invoiceActionText.getText().toString());
        detail.invoiceActionText.performClick();
        InvoiceProduceActivity produce = Host.nextStarted(InvoiceProduceActivity.class, 5000);

        // Nothing is filled in yet, so the first check to fail is the empty title.
        tap(produce.tvBtnOk);
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
        // A company invoice adds the tax-number rule, which the next confirm then trips.
        tap(produce.cbCompany);
        produce.edtTitle.setText("上海某某有限公司");
        produce.edtEmail.setText("zhang@example.com");
        tap(produce.tvBtnOk);
        assertEquals("请填写发票税号", ShadowToast.getTextOfLatestToast());
        // This value has 17 characters, one short of 18, so the length rule rejects it; the next
        // value adds one digit to make 18.
        produce.edtNo.setText("91310000MA1K00000");
        tap(produce.tvBtnOk);
        assertEquals("税号必须为18位或20位", ShadowToast.getTextOfLatestToast());
        produce.edtNo.setText("91310000MA1K000001");
        tap(produce.tvBtnOk);
        Host.waitUntil(produce::isFinishing, 10000);
        assertEquals("申请提交成功！", ShadowToast.getTextOfLatestToast());
        // The server data is read under its own lock, so the server cannot change the order while
        // it is checked.
        synchronized (server.data()) {
            JsonObject invoice = OrderListApi.order(server.data(), "O1001").getAsJsonObject("invoice");
            assertEquals("1", ShopData.s(invoice, "invoiceUseFlag"));
            assertEquals("91310000MA1K000001", ShopData.s(invoice, "custtaxnr"));
        }

        // A second detail instance loads the order again, so its action text reflects the invoice
        // that was just stored.
        OrderDetailActivity again = detail("O1001");
        assertEquals("查看发票信息", again.invoiceActionText.getText().toString());
        again.invoiceActionText.performClick();
        InvoiceInfoActivity info = Host.nextStarted(InvoiceInfoActivity.class, 5000);
        Host.waitUntil(() -> "上海某某有限公司".contentEquals(info.tvInvoiceName.getText()), 10000);
        String text = Screens.visibleText(info);
        assertTrue(text, text.contains("开票中") && text.contains("91310000MA1K000001") && text.contains("zhang@example.com"));
    }
}
