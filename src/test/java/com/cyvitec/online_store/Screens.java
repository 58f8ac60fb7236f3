/*
 * Reads what a screen shows, saves a picture of it and taps text on it, for Robolectric tests.
 * Each of the three public methods works on the activity's decor view and on every dialog that
 * ShadowDialog lists that is still showing and has a window. visibleText and find walk the view
 * tree depth-first and skip any subtree whose view is not shown, so hidden layouts never
 * contribute text or matches. save draws the activity, then each dialog centred over it, and
 * writes a PNG under target/screens. tap searches the dialogs before the activity, so text on an
 * open dialog wins over the same text underneath.
 */
package com.cyvitec.online_store;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the visible text of a screen (the activity and the dialogs shown over it) and a
 * PNG of it under target/screens/.
 */
public final class Screens {
    private Screens() {
    }

    /** The texts of all shown TextViews (buttons included), activity first, then each dialog. */
    public static String visibleText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        // The activity's text comes first. Each dialog's block follows after a [dialog] marker
        // line, so a reader can tell which layer a text came from.
        collect(activity.getWindow().getDecorView(), sb);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                sb.append("[dialog]\n");
                collect(dialog.getWindow().getDecorView(), sb);
            }
        }
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // isShown is false when this view or any ancestor is not visible, so returning here prunes
        // the whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts that are blank after trimming are dropped, and the rest are written trimmed,
            // one per line; e.g. "  同意 " gives the line "同意".
            if (text != null && text.toString().trim().length() > 0) {
                sb.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** Draws the activity and, centred over it, each shown dialog; saves target/screens/NAME.png. */
    public static File save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Before layout the decor can measure 0 by 0, and createBitmap rejects a zero size, so
        // each side is kept at least 1.
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View d = dialog.getWindow().getDecorView();
                canvas.save();
                // Centring offset: a 1080-wide screen and an 800-wide dialog shift x by (1080 -
                // 800) / 2 = 140. save and restore undo the translation, so the next dialog is
                // placed from the origin again.
                canvas.translate((width - d.getWidth()) / 2f, (height - d.getHeight()) / 2f);
                d.draw(canvas);
                canvas.restore();
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // The path is relative to the working directory of the test JVM. Saving the same name
        // twice overwrites the earlier PNG.
        File file = new File(dir, name + ".png");
        try (OutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }

    /**
     * Taps the shown text: the nearest clickable view holding a shown TextView whose text
     * contains the given text (activity first, then dialogs). Fails when no such text shows.
     */
    public static void tap(Activity activity, String text) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                // Inserting at index 0 puts each later dialog ahead of the earlier ones. The
                // activity is appended last, so it is searched only when no dialog holds the text.
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) {
            TextView found = find(root, text);
            if (found != null) {
                View v = found;
                // The matched label is often not clickable itself, e.g. a text inside a list row,
                // so the walk climbs parents until one handles clicks. It stops with null when a
                // parent is not a View, such as the view root.
                while (v != null && !v.isClickable()) {
                    v = v.getParent() instanceof View ? (View) v.getParent() : null;
                }
                if (v == null) {
                    throw new AssertionError("nothing to tap at \"" + text + "\"");
                }
                v.performClick();
                return;
            }
        }
        // The failure message includes the whole visible text, so a failed test shows what was on
        // screen instead.
        throw new AssertionError("no \"" + text + "\" shown in:\n" + visibleText(activity));
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // EditText is excluded, so text typed into a field is never a tap target. Matching is by
        // substring, and the first match in depth-first order wins. String.valueOf turns null text
        // into "null".
        if (view instanceof TextView && !(view instanceof android.widget.EditText)
                && String.valueOf(((TextView) view).getText()).contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = find(group.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
