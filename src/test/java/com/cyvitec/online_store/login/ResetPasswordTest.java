/*
 * Tests the forgotten-password flow on LoginActivity against a local ShopServer. The screen moves
 * from FORGOT_PASSWORD to PASSWORD once the SMS code passes, and submitting a new password logs
 * the seeded user U1 in. The code comes from the server's record of sent codes, through
 * LoginTest.requestCode.
 */
package com.cyvitec.online_store.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.login.LoginType;
import server.ShopData;
import server.ShopServer;
import server.UserApi;

/** J5: reset the login password with an SMS code, then the app logs in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = Host.startServer(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void codeCheckedThenNewPasswordSetAndUsedToLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Host.tap(login.tv_voice);
        assertEquals(LoginType.FORGOT_PASSWORD, login.loginType);
        login.et_input_mobile.setText(LoginTest.PHONE);
        String code = LoginTest.requestCode(server, login, UserApi.PASSWORD_CODE);
        EditText codeInput = login.views.get(0).findViewById(R.id.et_input);
        // The wrong code is picked so it can never equal the real one: "1111" when the sent code
        // is "0000", otherwise "0000".
        codeInput.setText(code.equals("0000") ? "1111" : "0000");
        LoginTest.submit(login, "手机号或验证码错误！");
        assertEquals(LoginType.FORGOT_PASSWORD, login.loginType);

        codeInput.setText(code);
        Host.tap(login.btn_sure);
        // The switch to PASSWORD happens on the tap itself, with no wait; from here the mobile
        // field holds the new password.
        assertEquals(LoginType.PASSWORD, login.loginType);
        // The new password may have up to 15 characters, as its confirmation field takes.
        login.et_input_mobile.setText("abc123456789012");
        assertEquals("abc123456789012", login.et_input_mobile.getText().toString());
        // The 15-character value only checks the field's limit. The password actually submitted is
        // "abc12345", entered again in the confirmation field of page 2.
        login.et_input_mobile.setText("abc12345");
        ((EditText) login.views.get(2).findViewById(R.id.et_input)).setText("abc12345");
        Host.tap(login.btn_sure);
        Host.waitUntil(login::isFinishing, 10000);

        assertTrue(App.getApp().isLoggedIn());
        // The reads hold the lock on the server's data so they don't interleave with changes made
        // while requests are handled.
        synchronized (server.data()) {
            assertEquals("abc12345", ShopData.s(server.data().user("U1"), "password"));
            assertEquals("U1", server.data().session(App.getApp().getToken()).userId);
        }
    }
}
