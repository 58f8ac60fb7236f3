/*
 * Robolectric tests of the update prompt that follows the main screen's start. Each test starts
 * the local ShopServer through Host, opens the home screen and waits for the newest alert dialog
 * whose title starts with the new-version text. The optional case checks that the dialog can be
 * cancelled, accepts it and waits for the downloaded file to match the served bytes. It then
 * restarts MainActivity to check the once-a-day rule kept in the "isShow" preference. The forced
 * case edits the seed so the prompt cannot be dismissed and checks that it returns on every start.
 */
package com.cyvitec.online_store.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.prefs.PreferencesUtils;
import server.ShopServer;

/** J36: the update check after start offers the server's newer version, and the updater downloads it. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private ShopServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anOptionalUpdateIsOfferedOnceADayAndDownloadsTheServersFile() throws Exception {
        // A null seed starts the server with its default data; compare the edited seed text passed
        // in the forced test.
        server = Host.startServer(null);
        Host.openHome();
        AlertDialog offer = updateDialog();
        assertEquals("发现新版本 2", shadowOf(offer).getTitle().toString());
        assertTrue(shadowOf(offer).getMessage().toString().contains("新增菜谱"));
        assertTrue(shadowOf(offer).isCancelable());
        assertEquals("取消", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The updater's target file in the app's external cache dir.
        File apk = new File(App.getApp().getExternalCacheDir(), "Storefront.apk");
        byte[] served = "store 1.1.0 update file".getBytes(StandardCharsets.UTF_8);
        // Comparing lengths lets the wait end only once the whole served body is on disk, not at
        // the first bytes; the content check follows.
        Host.waitUntil(() -> apk.length() == served.length, 15000);
        assertEquals("store 1.1.0 update file", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

        // started again the same day: no offer
        startMainAgain();
        // The latest dialog is still the very first offer, so this second start created no dialog
        // at all.
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
        // the next day it is offered again
        PreferencesUtils.saveString(App.getApp(), "isShow", (System.currentTimeMillis() - 24L * 3600 * 1000) + "");
        startMainAgain();
        assertOffered(offer);
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndComesEveryStart() {
        JsonObject seed = JsonParser.parseString(ShopServer.seedText()).getAsJsonObject();
        // Only the second entry of the seed's appVersions gets mustUpdate; the rest of the seed
        // stays as served by default.
        seed.getAsJsonArray("appVersions").get(1).getAsJsonObject().addProperty("mustUpdate", true);
        server = Host.startServer(seed.toString());
        Host.openHome();
        AlertDialog forced = updateDialog();
        assertFalse(shadowOf(forced).isCancelable());
        // The negative button is GONE rather than disabled, and with cancelling off the dialog has
        // no way to be closed.
        assertEquals(android.view.View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        // Restarted at once, on the same day, yet a new forced dialog is expected.
        startMainAgain();
        assertOffered(forced);
    }

    /** The updater's dialog, from the check a second after MainActivity starts. */
    private static AlertDialog updateDialog() {
        // A dialog that is not showing, or whose title is something else, keeps the poll going
        // until the 15 s limit.
        Host.waitUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing()
                    && shadowOf(d).getTitle().toString().startsWith("发现新版本");
        }, 15000);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A new update dialog (not the earlier one) is showing. */
    private static void assertOffered(AlertDialog earlier) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A restart that raised nothing would leave the earlier dialog as the latest one, and this
        // check catches that.
        assertNotSame(earlier, d);
        assertTrue(d.isShowing());
        assertTrue(shadowOf(d).getTitle().toString().startsWith("发现新版本"));
    }

    /** A second start of the main screen, then the time its check takes. */
    private static void startMainAgain() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for a deadline 3 s ahead keeps the looper running long enough for the check that
        // runs a second after start; 5000 ms leaves room.
        long end = System.currentTimeMillis() + 3000;
        Host.waitUntil(() -> System.currentTimeMillis() > end, 5000);
    }
}
