/*
 * Robolectric tests that start InitActivity the way the launcher would, then drive its
 * privacy-agreement dialog and the exit dialog that follows a refusal. The launch helper builds
 * the activity, runs it through setup and drains the main looper, so posted work such as showing
 * the dialog has run before anything is asserted. Agreeing stores the "string.agree_agreement"
 * preference, and the second launch in the same test reads it, so its dialog field stays null.
 * Refusing leaves that preference false.
 */
package com.cyvitec.online_store.launch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.prefs.PreferencesUtils;

/** J1: the manifest's App starts; InitActivity gates everything behind the privacy agreement. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * setup() runs create, start and resume; idling the main looper afterwards ensures dialogs
     * posted during start are showing before the caller checks them.
     */
    private static InitActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        InitActivity init = Robolectric.buildActivity(InitActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return init;
    }

    @Test
    public void appStartsAndAgreeingIsRemembered() {
        // App.getApp() must be the very object Robolectric built from the manifest, which shows
        // App's static instance is set when the application is created.
        assertSame(App.getApp(), ApplicationProvider.getApplicationContext());
        InitActivity init = launch();
        assertTrue(init.agreementDialog.isShowing());
        String text = Screens.visibleText(init);
        assertTrue(text, text.contains("同意") && text.contains("不同意"));

        // Each click is followed by idling the looper, because the dismissal and the preference
        // write may be posted rather than run at once.
        init.agreementDialog.findViewById(R.id.button_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(init.agreementDialog.isShowing());
        assertTrue(PreferencesUtils.getBoolean(init, "string.agree_agreement", false));
        // the next start skips the dialog
        assertTrue(launch().agreementDialog == null);
    }

    @Test
    public void disagreeingOffersExitOrAgreeAgain() {
        InitActivity init = launch();
        init.agreementDialog.findViewById(R.id.button_negative).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(init.exitDialog.isShowing());
        assertFalse(PreferencesUtils.getBoolean(init, "string.agree_agreement", false));

        // "去同意" brings the agreement back; disagreeing again and "退出应用" closes the app
        init.exitDialog.findViewById(R.id.button_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(init.agreementDialog.isShowing());
        init.agreementDialog.findViewById(R.id.button_negative).performClick();
        init.exitDialog.findViewById(R.id.button_negative).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(init.isFinishing());
    }
}
