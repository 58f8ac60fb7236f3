package com.cyvitec.online_store;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J1's start: the manifest's App starts, and InitActivity shows the privacy dialog first. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void appStartsAndInitActivityShowsPrivacyDialog() {
        assertSame(App.getApp(), ApplicationProvider.getApplicationContext());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        InitActivity init = Robolectric.buildActivity(InitActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(init.agreementDialog.isShowing());
        String text = Screens.visibleText(init);
        assertTrue(text, text.contains("同意") && text.contains("不同意"));
    }
}
