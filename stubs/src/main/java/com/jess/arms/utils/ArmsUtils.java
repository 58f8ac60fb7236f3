/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/** Static helpers the app calls: starting screens, toasts and snackbars, sizes, the app component. */
public final class ArmsUtils {
    private static Toast sToast;

    private ArmsUtils() {
    }

    /** Starts the intent from the top activity; without one, from the application as a new task. */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static void startActivity(Class<?> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    /** Shows a short toast; one toast at a time, a new text replaces the one showing. */
    public static void makeText(Context context, String text) {
        if (context == null) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        runOnMain(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
            sToast.show();
        });
    }

    /** Shows a short snackbar on the current (or top) activity; falls back to a toast. */
    public static void snackbarText(String text) {
        runOnMain(() -> {
            AppManager manager = AppManager.getAppManager();
            Activity activity = manager.getCurrentActivity() != null ? manager.getCurrentActivity() : manager.getTopActivity();
            if (activity != null) {
                View content = activity.findViewById(android.R.id.content);
                if (content != null) {
                    try {
                        Snackbar.make(content, String.valueOf(text), Snackbar.LENGTH_SHORT).show();
                        return;
                    } catch (RuntimeException e) {
                        Log.w("ArmsUtils", "snackbar not shown: " + e);
                    }
                }
                makeText(activity, text);
            } else if (manager.getApplication() != null) {
                makeText(manager.getApplication(), text);
            }
        });
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static Drawable getDrawablebyResource(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    /** The app component of the application behind the given context. */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Context app = context.getApplicationContext();
        Preconditions.checkState(app instanceof App, "%s must implement %s", String.valueOf(app), App.class.getName());
        return ((App) app).getAppComponent();
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
