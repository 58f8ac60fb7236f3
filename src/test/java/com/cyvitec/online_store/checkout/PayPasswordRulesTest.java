/*
 * Opens the cart only to log in as U1, then drives SetPayPwdActivity through a password mismatch
 * and then a wrong code. For the mismatch it checks that the server stored no code, and for the
 * wrong code that no pay password was set and the screen stays open.
 */
package com.cyvitec.online_store.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.cart.ShopCartTest;
import com.cyvitec.online_store.mvp.ui.activity.SetPayPwdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ShopServer;

/** J30's branches: two different passwords send no code; a wrong code is refused and nothing is set. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayPasswordRulesTest {

    private ShopServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void mismatchAndWrongCode() {
        server = Host.startServer(null);
        ShopCartTest.openCart(server, null);   // logged in
        SetPayPwdActivity set = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();

        set.mobile.setText("123456");
        set.confirm.setText("123457");
        set.sendCode.performClick();
        // The mismatch is caught on the screen before any request: the message shows, send is
        // disabled and no code is stored.
        assertEquals(View.VISIBLE, set.inconsistentPasswords.getVisibility());
        assertFalse(set.sendCode.isEnabled());
        // Read without the lock, like the later reads of smsCodes in this test.
        assertEquals(0, server.data().list("smsCodes").size());

        set.confirm.setText("123456");
        long later = System.currentTimeMillis() + 1100;   // the screen ignores taps within a second
        Host.waitUntil(() -> System.currentTimeMillis() > later, 5000);
        set.sendCode.performClick();
        Host.waitUntil(() -> server.data().list("smsCodes").size() == 1, 15000);
        String sent = server.data().list("smsCodes").get(0).getAsJsonObject().get("code").getAsString();
        // The wrong code is anything other than the one sent: "1111" if the sent code is "0000",
        // otherwise "0000".
        set.verifyCode.setText(sent.equals("0000") ? "1111" : "0000");
        long later2 = System.currentTimeMillis() + 1100;
        Host.waitUntil(() -> System.currentTimeMillis() > later2, 5000);
        set.btn_sure.performClick();
        // A refusal leaves nothing to poll for, so the test waits a fixed two seconds; the screen
        // still being open and U1 having no payPassword then show the refusal.
        long until = System.currentTimeMillis() + 2000;
        Host.waitUntil(() -> System.currentTimeMillis() > until, 5000);
        assertFalse(set.isFinishing());
        synchronized (server.data()) {
            assertFalse(server.data().user("U1").has("payPassword"));
        }
    }
}
