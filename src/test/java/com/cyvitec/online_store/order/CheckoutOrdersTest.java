/*
 * Runs one long scenario against a local ShopServer with native graphics. It installs a fake
 * WeChat package, then places two orders from the cart: one paid with the gift card behind a pay
 * password, and one submitted with the default WeChat pay type and left unpaid. Each order's id is
 * read from the server right after its checkout. The scenario then checks both orders in the list
 * tabs, cancels the unpaid one, moves the paid one on the server to the to-review state, reviews
 * it and invoices it. Helpers from the cart, checkout, list, evaluation and invoice tests do most
 * of the screen work.
 */
package com.cyvitec.online_store.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.cart.ShopCartTest;
import com.cyvitec.online_store.checkout.CheckoutTest;
import com.cyvitec.online_store.checkout.GiftCardPayTest;
import com.cyvitec.online_store.mvp.ui.activity.CancelOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.CreateOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.InvoiceInfoActivity;
import com.cyvitec.online_store.mvp.ui.activity.InvoiceProduceActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderHomeActivity;
import com.cyvitec.online_store.mvp.ui.activity.PaySuccessActivity;
import com.cyvitec.online_store.mvp.ui.activity.VerifyPayPwdActivity;
import com.cyvitec.online_store.mvp.ui.fragment.OrderAllFragment;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDAcceptFragment;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDEvaluateFragment;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDPayFragment;
import com.cyvitec.online_store.mvp.ui.fragment.ShopCartFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import app.event.MessageEvent;
import server.OrderListApi;
import server.ShopData;
import server.ShopServer;

/**
 * J13 into J14, J16, J17 and J18: two orders made through checkout, one paid by the gift card and
 * one left unpaid by WeChat, each in its tab; the unpaid one cancelled, the paid one delivered
 * (the shop's and the rider's part, played on the server), reviewed and invoiced.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutOrdersTest {

    private ShopServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    private String newestOrder() {
        // Each call comes right after a checkout, so the newest order on the server is the one
        // just placed.
        return ShopData.s(CheckoutTest.newestOrder(server), "orderId");
    }

    @Test
    public void aGiftCardOrderAndAnUnpaidOneLiveThroughTheirStates() {
        server = Host.startServer(null);
        // Registering a package named com.tencent.mm with the shadow package manager lets the app
        // see WeChat as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0a0b")};
        shadowOf(App.getApp().getPackageManager()).installPackage(weChat);

        // Paid by the gift card.
        ShopCartFragment cart = ShopCartTest.openCart(server, "2001:2");
        // The pay password is set on the server beforehand, so the verification screen accepts
        // "123456" below.
        GiftCardPayTest.setPayPassword(server, "123456");
        cart.tvSettlement.performClick();
        CreateOrderActivity first = Host.nextStarted(CreateOrderActivity.class, 15000);
        // Idling after choosing gift-card pay lets the screen apply the choice before the OK tap
        // reads it.
        first.findViewById(R.id.ll_qm_card_pay).performClick();
        ShadowLooper.idleMainLooper();
        first.tvBtnOk.performClick();
        VerifyPayPwdActivity verify = Host.nextStarted(VerifyPayPwdActivity.class, 15000);
        verify.passwordInput.setText("123456");
        Host.waitUntil(verify::isFinishing, 15000);
        // Robolectric does not carry a finished activity's result back by itself, so the result is
        // delivered by hand. RESULT_OK is what lets the order screen go on to PaySuccessActivity.
        shadowOf(first).receiveResult(verify.getIntent(), Activity.RESULT_OK, new Intent());
        Host.nextStarted(PaySuccessActivity.class, 15000);
        String paid = newestOrder();

        // Left unpaid: the cart reloads on the app's own event, WeChat is the default pay type.
        synchronized (server.data()) {
            // The new cart line is written straight into user U1's server cart under the data
            // lock; the app sees it only after the 5004 event posted with the "ShoppingCart" tag
            // makes the cart reload.
            JsonObject line = new JsonObject();
            line.addProperty("shopId", "1001");
            line.addProperty("commodityId", "2003");
            line.addProperty("num", 3);
            server.data().user("U1").getAsJsonArray("cart").add(line);
        }
        EventBus.getDefault().post(new MessageEvent(5004, ""), "ShoppingCart");
        // A selected count of 3 shows that the reload has arrived and the new line is selected
        // before settling.
        Host.waitUntil(() -> cart.cartInfo.getSelectedCount() == 3, 15000);
        ShadowLooper.idleMainLooper();
        cart.tvSettlement.performClick();
        CreateOrderActivity second = Host.nextStarted(CreateOrderActivity.class, 15000);
        ShadowLooper.idleMainLooper();
        second.tvBtnOk.performClick();
        // paid nowhere: the app opens the order list on its to-pay tab
        OrderHomeActivity home = Host.nextStarted(OrderHomeActivity.class, 15000);
        // Page 1 of the pager is the to-pay tab.
        assertEquals(1, home.viewPager.getCurrentItem());
        String unpaid = newestOrder();
        OrderListTest.loadTabs(home);
        // Each entry joins an order id and a number after a colon. The unpaid order shows 1 and
        // the paid one 2 here; after cancelling the unpaid one shows 0, and once delivered the
        // paid one shows 6.
        assertTrue(OrderListTest.ids(home, OrderAllFragment.class).containsAll(java.util.List.of(unpaid + ":1", paid + ":2")));
        assertTrue(OrderListTest.ids(home, OrderDPayFragment.class).contains(unpaid + ":1"));
        assertFalse(OrderListTest.ids(home, OrderDPayFragment.class).contains(paid + ":2"));
        assertTrue(OrderListTest.ids(home, OrderDAcceptFragment.class).contains(paid + ":2"));

        CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class,
                new Intent(App.getApp(), CancelOrderActivity.class).putExtra("orderId", unpaid)).setup().get();
        cancel.edtContent.setText("不想要了");
        cancel.tvBtnOk.performClick();
        Host.waitUntil(cancel::isFinishing, 10000);
        Host.waitUntil(() -> OrderListTest.ids(home, OrderAllFragment.class).contains(unpaid + ":0"), 10000);

        // Picked, out of the store, on the way, delivered: the list shows it to be reviewed.
        synchronized (server.data()) {
            // Each call moves the paid order one step; after four steps the to-review list shows
            // it with 6.
            for (int i = 0; i < 4; i++) OrderListApi.advance(server.data(), paid);
        }
        home.viewPager.setCurrentItem(3);
        // The loop finds the to-review fragment among those the pager has created and pulls its
        // refresh layout, so the list fetches the order's new state.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderDEvaluateFragment) Host.pull(((OrderDEvaluateFragment) f).refreshLayout, false);
        }
        Host.waitUntil(() -> String.valueOf(OrderListTest.ids(home, OrderDEvaluateFragment.class)).contains(paid + ":6"), 10000);

        EvaluationOrderActivity review = Robolectric.buildActivity(EvaluationOrderActivity.class,
                new Intent(App.getApp(), EvaluationOrderActivity.class).putExtra("orderId", paid)).setup().get();
        EvaluationTest.rateAndSubmit(review, 4, "很新鲜");
        // Once the review is stored, the order drops out of the to-review list.
        Host.waitUntil(() -> !String.valueOf(OrderListTest.ids(home, OrderDEvaluateFragment.class)).contains(paid), 10000);

        // A personal invoice (the form's own preset type) asks for no tax number.
        OrderDetailActivity detail = InvoiceTest.detail(paid);
        detail.invoiceActionText.performClick();
        InvoiceProduceActivity produce = Host.nextStarted(InvoiceProduceActivity.class, 5000);
        produce.edtTitle.setText("张三");
        produce.edtEmail.setText("zhang@example.com");
        InvoiceTest.tap(produce.tvBtnOk);
        Host.waitUntil(produce::isFinishing, 10000);
        // The detail screen is opened anew so it reflects the saved invoice; its invoice action
        // then opens the info screen instead of the form.
        InvoiceTest.detail(paid).invoiceActionText.performClick();
        InvoiceInfoActivity info = Host.nextStarted(InvoiceInfoActivity.class, 5000);
        Host.waitUntil(() -> "张三".contentEquals(info.tvInvoiceName.getText()), 10000);
        synchronized (server.data()) {
            JsonObject order = OrderListApi.order(server.data(), paid);
            assertEquals("0", ShopData.s(order.getAsJsonObject("invoice"), "invoiceUseFlag"));
            assertEquals(4, order.getAsJsonObject("comment").get("tmsGrade").getAsInt());
            // The checks against the server come last, under its lock: the invoice flag, the
            // delivery grade of 4 from the review and the cancel reason typed earlier.
            assertEquals("不想要了", ShopData.s(OrderListApi.order(server.data(), unpaid), "cancelReason"));
        }
    }
}
