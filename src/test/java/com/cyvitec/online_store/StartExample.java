package com.cyvitec.online_store;

import android.content.Intent;

import com.cyvitec.online_store.mvp.ui.activity.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The start example (README: the start command). Robolectric is the app's host here: it creates
 * the manifest's Application (App), then this does what Android does on a launcher tap: it starts
 * InitActivity with the MAIN/LAUNCHER intent, prints the screen's visible text and saves a PNG of
 * it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        InitActivity init = Robolectric.buildActivity(InitActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        show(init, "init");
    }

    private static void show(android.app.Activity activity, String name) throws Exception {
        File png = Screens.save(activity, name);
        System.out.println("==== " + activity.getClass().getSimpleName() + " ====");
        System.out.println(Screens.visibleText(activity));
        System.out.println("saved " + png.getPath());
    }
}
