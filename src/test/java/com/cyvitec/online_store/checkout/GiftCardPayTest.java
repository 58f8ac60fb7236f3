/*
 * Sets a pay password through the app's screen, then pays an order already settled with the gift
 * card. It checks the order's status and the card's balance after a wrong password and again after
 * the right one. Payment goes through VerifyPayPwdActivity, and its result is handed back to the
 * order form by hand. setPayPassword is static and reads the code from the server's state once the
 * server has stored it.
 */
package com.cyvitec.online_store.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.activity.CreateOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.PaySuccessActivity;
import com.cyvitec.online_store.mvp.ui.activity.SetPayPwdActivity;
import com.cyvitec.online_store.mvp.ui.activity.VerifyPayPwdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.ShopData;
import server.ShopServer;

/** J30 the pay password, then J13 paid by the gift card, as U1 at 静安店 with a seeded cart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftCardPayTest {

    private ShopServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /**
     * Finds the card by its number in the server's giftCards list and reads its balance under the
     * lock; the assertions show it starting at 80.
     */
    private double cardBalance() {
        synchronized (server.data()) {
            return ShopData.d(ShopData.find(server.data().list("giftCards"), "cardNo", "880000000000001"), "balance");
        }
    }

    @Test
    public void setPayPasswordThenPayByGiftCard() {
        server = Host.startServer(null);
        CreateOrderActivity order = CheckoutTest.settle(server, "2001:2");
        setPayPassword(server, "123456");

        // Chooses the gift card as the pay type; idling lets the choice take effect before the
        // order is submitted.
        order.findViewById(R.id.ll_qm_card_pay).performClick();
        ShadowLooper.idleMainLooper();
        order.tvBtnOk.performClick();
        VerifyPayPwdActivity verify = Host.nextStarted(VerifyPayPwdActivity.class, 15000);
        // A wrong password shows the error while the order keeps status "1" and the balance stays
        // 80, so nothing is charged.
        verify.passwordInput.setText("654321");
        Host.waitUntil(() -> verify.errorView.isShown(), 15000);
        assertEquals("1", CheckoutTest.newestOrder(server).get("status").getAsString());
        assertEquals(80.0, cardBalance(), 0.001);

        verify.passwordInput.setText("123456");
        Host.waitUntil(verify::isFinishing, 15000);
        // Robolectric doesn't route the verify screen's result, so RESULT_OK is delivered to the
        // form by hand.
        shadowOf(order).receiveResult(verify.getIntent(), Activity.RESULT_OK, new Intent());
        PaySuccessActivity success = Host.nextStarted(PaySuccessActivity.class, 15000);
        assertEquals(CheckoutTest.newestOrder(server).get("orderId").getAsString(), success.orderId);
        assertEquals("2", CheckoutTest.newestOrder(server).get("status").getAsString());
        assertEquals(80.0 - 24.80, cardBalance(), 0.001);   // 2 x 9.90 + 5.00, from U1's one card not expired
    }

    /** J30 from the app's screen: the code the server "sent" is read from its state, as from the phone. */
    public static void setPayPassword(ShopServer server, String pwd) {
        // The password is stored on U1, so a user must already be logged in; here that happens
        // through opening the cart inside settle.
        SetPayPwdActivity set = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        set.mobile.setText(pwd);
        set.confirm.setText(pwd);
        set.sendCode.performClick();
        // Waits for exactly one stored code, so this expects no code to have been sent earlier in
        // the same test.
        Host.waitUntil(() -> server.data().list("smsCodes").size() == 1, 15000);
        String code;
        synchronized (server.data()) {
            code = server.data().list("smsCodes").get(0).getAsJsonObject().get("code").getAsString();
        }
        set.verifyCode.setText(code);
        long later = System.currentTimeMillis() + 1100;   // the screen ignores taps within a second
        Host.waitUntil(() -> System.currentTimeMillis() > later, 5000);
        set.btn_sure.performClick();
        Host.waitUntil(set::isFinishing, 15000);
        synchronized (server.data()) {
            assertTrue(server.data().user("U1").has("payPassword"));
        }
    }
}
