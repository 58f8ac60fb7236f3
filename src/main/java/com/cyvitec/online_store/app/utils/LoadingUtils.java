/*
 * Manages one process-wide LoadingDialog through a lazily created singleton. The activity is held
 * weakly, and a static RxTimer is shared. showLoading delays the dialog by one second, so short
 * tasks show nothing, while showNewLoading shows it at once. hideLoading disposes the timer, which
 * cancels a pending show, and then dismisses the dialog.
 */
package com.cyvitec.online_store.app.utils;

import android.app.Activity;

import app.util.RxTimer;

import app.commodity.view.LoadingDialog;

import java.lang.ref.WeakReference;

public class LoadingUtils {
    private static LoadingUtils instance = null;
    LoadingDialog pDialog = null;
    private static WeakReference<Activity> reference;

    static RxTimer rxTimer;

    private LoadingUtils() {
    }

    public static LoadingUtils getInstance() {
        if (instance == null) {
            synchronized (LoadingUtils.class) {
                if (instance == null) {
                    instance = new LoadingUtils();
                }
            }
        }
        initTimer();
        return instance;
    }

    private static void initTimer() {
        if (rxTimer == null) {
            synchronized (RxTimer.class) {
                if (rxTimer == null) {
                    rxTimer = new RxTimer();
                }
            }
        }
    }

    public void init(Activity activity) {
        // A new dialog is built only when none exists or the held activity is gone or finishing.
        // Otherwise the old dialog, bound to the earlier activity, is reused.
        if (null == pDialog || reference == null || reference.get() == null || reference.get().isFinishing()) {
            reference = new WeakReference<>(activity);
            pDialog = new LoadingDialog(reference.get());
            pDialog.setCancelable(false);
        }
    }

    public void showLoading(Activity activity) {
        // Returns without showing anything while a delayed show is still pending.
        if (rxTimer != null && rxTimer.isRunning()) {
            return;
        }
        if (rxTimer == null) {
            initTimer();
        }
        // The dialog is built and shown only when the 1000 ms timer fires. Work that calls
        // hideLoading within that second never flashes it.
        rxTimer.startTimer(1000L, aLong -> {
            init(activity);
            pDialog.show();
        });
    }

    public void showNewLoading(Activity activity) {
        if (rxTimer != null && rxTimer.isRunning()) {
            return;
        }
        if (rxTimer == null) {
            initTimer();
        }
        init(activity);
        pDialog.show();
    }

    public void hideLoading() {
        if (rxTimer != null) {
            rxTimer.dispose();
        }
        // The dialog and reference are cleared only when it was showing. A built but hidden dialog
        // stays for reuse until unInit.
        if (null == pDialog || !pDialog.isShowing()) {
            return;
        }
        pDialog.dismiss();
        pDialog = null;
        reference = null;
    }

    public void unInit() {
        hideLoading();
        pDialog = null;
        reference = null;
    }
}
