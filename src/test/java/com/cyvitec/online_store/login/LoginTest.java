package com.cyvitec.online_store.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.LoginActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginType;
import server.ShopServer;
import server.UserApi;

/** J4: log in by password (from the my tab) and by SMS code; the server's refusals show. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Seeded as user U1's phone. LogoutTest and ResetPasswordTest reuse it.
     */
    static final String PHONE = "13800138000";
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
    public void myTabAsksForLoginThenPasswordLoginShowsTheUser() {
        MainActivity main = Host.openHome();
        Host.tap(main.findViewById(R.id.rl_my));
        LoginActivity login = Host.nextStarted(LoginActivity.class, 5000);
        assertEquals(LoginType.LOGIN, login.loginType);

        // The password field sits in views[1]. views[0] is the code page that requestCode uses.
        Host.tap(login.llPwdLogin);
        EditText password = login.views.get(1).findViewById(R.id.et_input);
        login.et_input_mobile.setText("13900000000");
        password.setText("123456");
        // Ticked once here and left ticked for every later submit in this test.
        Host.tap(login.cbox);
        // 13900000000 is no seeded phone, so the server refuses it before any password check.
        submit(login, "该手机号未注册");
        login.et_input_mobile.setText(PHONE);
        password.setText("654321");
        submit(login, "手机号或密码错误");
        // Neither refusal may leave a login behind.
        assertFalse(App.getApp().isLoggedIn());

        password.setText("123456");
        Host.tap(login.btn_sure);
        // The activity finishes only on a successful login. After that, the app's token must name
        // U1's session on the server.
        Host.waitUntil(login::isFinishing, 10000);
        assertEquals("U1", server.data().session(App.getApp().getToken()).userId);

        Host.tap(main.findViewById(R.id.rl_my));
        // The my tab is tapped again, and the test waits until it shows the logged-in phone.
        Host.waitUntil(() -> Screens.visibleText(main).contains("13800138000"), 10000);
    }

    @Test
    public void smsCodeLoginRefusesAWrongCodeThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Host.tap(login.llCodeLogin);
        assertEquals(LoginType.LOGIN, login.loginType);
        login.et_input_mobile.setText(PHONE);
        String code = requestCode(server, login, UserApi.LOGIN_CODE);
        EditText input = login.views.get(0).findViewById(R.id.et_input);
        // This is always a wrong code: 1111 if the server sent 0000, and 0000 otherwise.
        input.setText(code.equals("0000") ? "1111" : "0000");
        Host.tap(login.cbox);
        submit(login, "验证码错误");
        assertFalse(App.getApp().isLoggedIn());

        input.setText(code);
        Host.tap(login.btn_sure);
        Host.waitUntil(login::isFinishing, 10000);
        assertTrue(App.getApp().isLoggedIn());
        assertEquals("U1", server.data().session(App.getApp().getToken()).userId);
    }

    /**
     * WeChat's part is the host's: its sign-in servers are not here, so the test stores what
     * WXEntryActivity stores from them (the user info with the open id); LoginActivity.onResume
     * logs in with it. The open id is bound to no user (W0016): the screen asks for a phone and
     * a code, and binding logs in and ties the open id to that phone's user.
     */
    @Test
    public void unboundWeChatAccountSwitchesToBindingAndBindsThePhone() {
        // Written before the activity is built, because onResume reads it during setup().
        App.getApp().getSharedPreferences("wxUserInfo", Context.MODE_PRIVATE).edit()
                .putString("responseInfo", "{\"nickname\":\"微信用户\",\"headimgurl\":\"\",\"openid\":\"oWX42\"}")
                .commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The switch to BINDING happens only after the server's answer arrives, so the test waits
        // instead of asserting at once.
        Host.waitUntil(() -> login.loginType == LoginType.BINDING, 10000);
        assertEquals("绑定", login.btn_sure.getText().toString());
        assertFalse(App.getApp().isLoggedIn());

        login.et_input_mobile.setText(PHONE);
        String code = requestCode(server, login, UserApi.LOGIN_CODE);
        ((EditText) login.views.get(0).findViewById(R.id.et_input)).setText(code);
        Host.tap(login.btn_sure);
        Host.waitUntil(login::isFinishing, 10000);
        assertTrue(App.getApp().isLoggedIn());
        synchronized (server.data()) {
            assertTrue(server.data().user("U1").getAsJsonArray("openIds").toString().contains("oWX42"));
        }
    }

    /** Taps 获取验证码 on the code page and returns the code the server "sent" to the phone. */
    static String requestCode(ShopServer server, LoginActivity login, String codeEnum) {
        Host.tap(login.views.get(0).findViewById(R.id.btn_getCode));
        String phone = login.et_input_mobile.getText().toString();
        // Both must be in before the caller types the code: the code on the server, and the
        // server's answer in the presenter.
        Host.waitUntil(() -> UserApi.sentCode(server.data(), phone, codeEnum) != null
                && login.presenter.phoneCodeEntity != null, 10000);
        return UserApi.sentCode(server.data(), phone, codeEnum);
    }

    /** Taps the login screen's button and waits for the message the app shows. */
    static void submit(LoginActivity login, String expectedToast) {
        Host.tap(login.btn_sure);
        // Only the latest toast counts. If the previous toast already had this text, the wait ends
        // at once.
        Host.waitUntil(() -> expectedToast.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }
}
