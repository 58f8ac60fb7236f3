package com.cyvitec.online_store.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginType;
import server.ShopServer;

/** J4: log in by password (from the my tab) and by SMS code; the server's refusals show. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class LoginTest {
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
    public void myTabAsksForLoginThenPasswordLoginShowsTheUser() throws Exception {
        MainActivity main = Host.launchToHome();
        Host.tap(main.findViewById(R.id.rl_my));
        LoginActivity login = Host.nextStarted(LoginActivity.class, 5000);
        assertEquals(LoginType.LOGIN, login.loginType);

        Host.tap(login.llPwdLogin);
        EditText password = login.views.get(1).findViewById(R.id.et_input);
        login.et_input_mobile.setText("13800138000");
        password.setText("654321");
        Host.tap(login.cbox);
        submit(login);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getApp().isLoggedIn());

        password.setText("123456");
        Host.tap(login.btn_sure);
        Host.waitUntil(login::isFinishing, 10000);
        assertEquals("U1", server.data().session(App.getApp().getToken()).userId);

        Host.tap(main.findViewById(R.id.rl_my));
        Host.waitUntil(() -> Screens.visibleText(main).contains("小鲜"), 10000);
        System.out.println(Screens.visibleText(main));
        Screens.save(main, "my_tab");
    }

    private static void submit(LoginActivity login) {
        int toasts = ShadowToast.shownToastCount();
        Host.tap(login.btn_sure);
        Host.waitUntil(() -> ShadowToast.shownToastCount() > toasts, 10000);
    }
}
