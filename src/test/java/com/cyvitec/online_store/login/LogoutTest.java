/*
 * Tests logging out from the settings screen against a local ShopServer that is started before and
 * stopped after each test. It logs in as the seeded user and keeps the session token. It then
 * confirms logout in the dialog and checks the app's login state, its cached user list and the
 * server's session.
 */
package com.cyvitec.online_store.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.cache.UserManager;
import com.cyvitec.online_store.mvp.ui.activity.LoginActivity;
import com.cyvitec.online_store.mvp.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.ShopServer;

/** J6: log out from the settings: the server drops the login, the app forgets the user, login shows. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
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
    public void logoutRevokesTheLoginAndOpensLogin() {
        Host.loginAs(server, LoginTest.PHONE, "123456");
        assertTrue(UserManager.getUsers(App.getApp()).size() > 0);
        // The token is captured before logout so that the server's session record for it can still
        // be looked up afterwards.
        String token = App.getApp().getToken();

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Host.tap(setting.findViewById(R.id.tv_btn_logout));
        // the confirm dialog (a loading dialog of the login may show after it)
        Dialog confirm = null;
        // Several dialogs may be shown, so the loop keeps the last one that has a positive button;
        // if none has one, confirm stays null and the next line throws.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.button_positive) != null) confirm = d;
        Host.tap(confirm.findViewById(R.id.button_positive));
        LoginActivity login = Host.nextStarted(LoginActivity.class, 10000);

        assertTrue(login.toMain);
        assertFalse(App.getApp().isLoggedIn());
        List<?> cached = UserManager.getUsers(App.getApp());
        // The cached user list counts as cleared whether it is null or empty.
        assertTrue(cached == null || cached.isEmpty());
        // The session record for the old token is still returned, but its userId is gone, so the
        // server no longer ties it to a user.
        assertNull(server.data().session(token).userId);
    }
}
