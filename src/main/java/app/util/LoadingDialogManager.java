/*
 * Shows one shared, non-cancelable loading dialog, either at once or when a timer started with
 * 1000 fires, through a lazily created singleton. The dialog lives in an instance field, while the
 * activity it was built for, the timer and the singleton are static, so every caller shares them.
 * Both show methods return without doing anything while the timer is running. dismiss disposes the
 * timer, then closes and forgets the dialog.
 */
package app.util;

import android.app.Activity;

import app.commodity.view.LoadingDialog;

import java.lang.ref.WeakReference;

public class LoadingDialogManager {

    public LoadingDialog dialog = null;

    public static WeakReference<Activity> activityRef;

    public static RxTimer delayTask;

    public static LoadingDialogManager instance;

    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        // Runs on every call, so delayTask is non-null once getInstance returns.
        ensureDelayTask();
        return instance;
    }

    public static void ensureDelayTask() {
        if (delayTask == null) {
            synchronized (RxTimer.class) {
                if (delayTask == null) {
                    delayTask = new RxTimer();
                }
            }
        }
    }

    /**
     * num is the value the timer passes in and is not used.
     */
    private void showDialog(Activity activity, long num) {
        ensureDialog(activity);
        dialog.show();
    }

    public void dismiss() {
        if (delayTask != null) {
            delayTask.dispose();
        }
        // The dialog and its activity are cleared only when the dialog is showing, so one that was
        // built but not shown is kept.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            activityRef = null;
        }
    }

    public void ensureDialog(Activity activity) {
        // An existing dialog is reused while its stored activity is alive and not finishing, even
        // if a different activity is passed in. Otherwise a new dialog is built for the given
        // activity.
        if (dialog != null && activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            return;
        }
        activityRef = new WeakReference<Activity>(activity);
        dialog = new LoadingDialog(activityRef.get());
        dialog.setCancelable(false);
    }

    public void showDelayed(final Activity activity) {
        if (delayTask != null && delayTask.isRunning()) {
            return;
        }
        if (delayTask == null) {
            ensureDelayTask();
        }
        // The timer callback calls showDialog, which rebuilds the dialog if its activity has gone
        // since this call.
        delayTask.startTimer(1000, num -> showDialog(activity, num));
    }

    public void showImmediately(Activity activity) {
        if (delayTask != null && delayTask.isRunning()) {
            return;
        }
        if (delayTask == null) {
            ensureDelayTask();
        }
        // No timer is started here, so a later call to either show method is not blocked by this
        // one.
        ensureDialog(activity);
        dialog.show();
    }

}
