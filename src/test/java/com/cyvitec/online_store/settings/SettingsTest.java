/*
 * Robolectric tests of two settings flows, each against a local server started before the test.
 * The first writes a 300 KB file under the app's cache dir, opens SettingActivity and checks that
 * confirming the clear-cache dialog deletes it and resets the shown size to 0.00M. The second
 * walks from the my tab through settings, account security and the agreement to
 * CancelAccountActivity. There it tries confirming with no code, with a wrong code and with the
 * server's code, pausing between taps with nextTap. It ends by checking that the server marked the
 * user deregistered, cleared the session's user and refuses a later login.
 */
package com.cyvitec.online_store.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.CancelAccountActivity;
import com.cyvitec.online_store.mvp.ui.activity.CancelAccountAgreementActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.SettingAccountActivity;
import com.cyvitec.online_store.mvp.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.ShopData;
import server.ShopServer;

/** J34, J35: clearing the cache from settings; closing the account with the SMS code (reached from the my tab by the rows' words). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ShopServer server;

    @Before
    public void start() {
        server = Host.startServer(null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set; Host then
     * returns the started screen or gives up after 15 s.
     */
    private static SettingActivity openSettings() {
        // as the my tab's settings row does (UserFragment)
        App.getApp().startActivity(new Intent(App.getApp(), SettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Host.nextStarted(SettingActivity.class, 15000);
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolders() throws Exception {
        Host.openHome();
        // A nested path checks that clearing reaches files in subfolders, not only the cache dir's
        // top level.
        File cached = new File(App.getApp().getCacheDir(), "pictures/p1.jpg");
        cached.getParentFile().mkdirs();
        // 300 KB of zeros is enough for the size label to read above 0.00M.
        Files.write(cached.toPath(), new byte[300 * 1024]);
        SettingActivity settings = openSettings();
        assertNotEquals("0.00M", settings.tvCacheSize.getText().toString());

        settings.llCache.performClick();
        // The row opens a confirm dialog; both checks run right after its positive button with no
        // wait, so the deletion and the label update must happen within the click.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        assertFalse(cached.exists());
        assertEquals("0.00M", settings.tvCacheSize.getText().toString());
    }

    @Test
    public void closingTheAccountNeedsTheSmsCodeThenLogsOut() {
        // from the start: the my tab's settings control, then the rows by the words they show
        MainActivity main = Host.openHome();
        // Closing an account needs a logged-in user, so U1 logs in before the my tab is opened.
        Host.loginAs(server, "U1");
        Host.tap(main.findViewById(R.id.rl_my));
        Host.tap(main.findViewById(R.id.fragment_user_tv_Setting));
        SettingActivity settings = Host.nextStarted(SettingActivity.class, 15000);
        // Screens.tap picks the row by the words it shows, not by a view id.
        Screens.tap(settings, "账号安全");
        SettingAccountActivity account = Host.nextStarted(SettingAccountActivity.class, 15000);
        Screens.tap(account, "注销账户");
        CancelAccountAgreementActivity agreement = Host.nextStarted(CancelAccountAgreementActivity.class, 15000);
        agreement.findViewById(R.id.bt_confirm).performClick();
        CancelAccountActivity cancel = Host.nextStarted(CancelAccountActivity.class, 15000);
        assertEquals("13800138000", cancel.tv_mobile.getText().toString());

        // The first confirm, before any code is requested, is refused with a toast.
        cancel.bt_confirm.performClick();
        assertEquals("请先发送验证码", ShadowToast.getTextOfLatestToast());
        // The debounce would swallow a tap that follows within a second, so each later tap waits
        // first.
        nextTap();
        cancel.bt_get_verify_code.performClick();
        // The code is read from the server's record of messages sent to this number once the
        // request has arrived.
        Host.waitUntil(() -> Host.lastSmsCode(server, "13800138000") != null, 15000);
        String code = Host.lastSmsCode(server, "13800138000");

        // a wrong code: refused, the account stays
        cancel.et_input_verify_code.setText(code.equals("0000") ? "1111" : "0000");
        nextTap();
        cancel.bt_confirm.performClick();
        Host.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 15000);
        // The success panel stays hidden after the refusal, so the account is still open.
        assertEquals(View.GONE, cancel.rl_success.getVisibility());

        cancel.et_input_verify_code.setText(code);
        nextTap();
        cancel.bt_confirm.performClick();
        Host.waitUntil(() -> cancel.rl_success.getVisibility() == View.VISIBLE, 15000);
        assertTrue(Screens.visibleText(cancel).contains("账号已注销\n完成"));
        // Holds the server data's monitor while the user and session are read.
        synchronized (server.data()) {
            assertTrue(ShopData.b(server.data().user("U1"), "deregistered"));
            // The session itself remains but no longer carries a user id, so the token is logged
            // out on the server.
            assertNull(server.data().session(App.getApp().getToken()).userId);
        }
        assertFalse(App.getApp().isLoggedIn());
        // the closed account can no longer log in
        try {
            Host.loginAs(server, "U1");
            fail("a closed account logged in");
        } catch (AssertionError refused) {
            assertTrue(refused.getMessage(), refused.getMessage().contains("账号已注销"));
        }
    }

    /** The screen takes one tap a second (DebouncedClickListener): the user's pause between taps. */
    private static void nextTap() {
        // 1100 ms, just past the one-second debounce window, so the next click counts.
        long after = System.currentTimeMillis() + 1100;
        Host.waitUntil(() -> System.currentTimeMillis() > after, 5000);
    }
}
