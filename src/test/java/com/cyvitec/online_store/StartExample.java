package com.cyvitec.online_store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cyvitec.online_store.mvp.ui.activity.InitActivity;
import com.cyvitec.online_store.mvp.ui.activity.LocationFailActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.dialog.HomeAdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import server.ShopServer;

/**
 * The start example (README: the start command). Robolectric is the app's host here: it creates
 * the manifest's Application (App); this does the rest of the host's part: it starts the stand-in
 * shop server and points the app at it through the app's own server setting, lets the location
 * stand-in report a position, starts InitActivity with the MAIN/LAUNCHER intent as Android
 * would, taps "同意" in the privacy dialog, and follows the app to the home tab, printing each
 * screen's visible text and saving a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The finally below stops the server even when a wait or assertion throws.
        ShopServer server = Host.startServer(null);
        try {
            Host.locateAt(Host.PEOPLES_SQUARE);
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            InitActivity init = Robolectric.buildActivity(InitActivity.class, launch).setup().get();
            // Runs what setup posted to the main looper, so the privacy dialog is showing before
            // the screen is drawn and read.
            ShadowLooper.idleMainLooper();
            show(init, "init");

            // The user agrees. On the very first start the app does not ask for the location yet,
            // so the nearest-shop lookup has no position and the app says the location failed.
            init.agreementDialog.findViewById(R.id.button_positive).performClick();
            // Each wait gives up after 15000 ms.
            LocationFailActivity fail = Host.nextStarted(LocationFailActivity.class, 15000);
            show(fail, "location_fail");

            // "重新定位": the location stand-in reports 人民广场, the server finds 静安店 in range.
            fail.findViewById(R.id.btn_retry).performClick();
            MainActivity main = Host.nextStarted(MainActivity.class, 15000);
            View shopName = main.findViewById(R.id.tv_shopName3);
            // The view is looked up only once, so the check allows for findViewById having
            // returned null.
            Host.waitUntil(() -> shopName != null && shopName.isShown()
                    && String.valueOf(((android.widget.TextView) shopName).getText()).length() > 0, 15000);
            // the home page opens with the shop's pop-up ad (HomeAdDialog); the user closes it
            Host.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof HomeAdDialog), 15000);
            // The wait above ensures a HomeAdDialog is shown, so the Optional holds a value here.
            Dialog ad = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof HomeAdDialog).findFirst().get();
            ad.findViewById(R.id.dialog_home_ad_ib_close).performClick();
            // Lets the dialog's closing run first, so the saved PNG and printed text show the home
            // page without the ad.
            ShadowLooper.idleMainLooper();
            show(main, "home");
        } finally {
            server.stop();
        }
    }

    /**
     * Each screen saves one PNG and prints its class name, its visible text and the file path.
     */
    private static void show(Activity activity, String name) throws Exception {
        File png = Screens.save(activity, name);
        System.out.println("==== " + activity.getClass().getSimpleName() + " ====");
        System.out.println(Screens.visibleText(activity));
        System.out.println("saved " + png.getPath());
    }
}
