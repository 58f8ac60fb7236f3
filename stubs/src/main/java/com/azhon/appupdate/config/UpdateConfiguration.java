/* Stand-in for AppUpdate 2.x (com.azhon.appupdate): a small working replacement written from this app's calls, not the library's code. */
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;

/** How an update is shown and downloaded; chainable setters. */
public class UpdateConfiguration {
    private boolean enableLog = true;
    private boolean jumpInstallPage = true;
    private int dialogButtonTextColor = -1;
    private boolean showNotification = true;
    private boolean showBgdToast = true;
    private boolean forcedUpgrade;
    private boolean deleteOldApk;
    private boolean skipCacheCheck;
    private int notificationPriority;
    private boolean retryOnFailure;
    private boolean clearCacheOnFailure;
    private OnButtonClickListener onButtonClickListener;
    private OnDownloadListener onDownloadListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    /** Text colour of the dialog buttons; -1 keeps the default. */
    public UpdateConfiguration setDialogButtonTextColor(int color) {
        this.dialogButtonTextColor = color;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    /** A forced upgrade cannot be cancelled: the dialog has no cancel button and stays until done. */
    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    /** Deletes earlier downloaded apks before downloading. */
    public UpdateConfiguration setDeleteOldApk(boolean deleteOldApk) {
        this.deleteOldApk = deleteOldApk;
        return this;
    }

    /** Downloads even when an apk of the same version is already in the download folder. */
    public UpdateConfiguration setSkipCacheCheck(boolean skipCacheCheck) {
        this.skipCacheCheck = skipCacheCheck;
        return this;
    }

    /** Priority of the progress notification (NotificationCompat.PRIORITY_*). */
    public UpdateConfiguration setNotificationPriority(int priority) {
        this.notificationPriority = priority;
        return this;
    }

    /** Tries the download once more after a failure. */
    public UpdateConfiguration setRetryOnFailure(boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
        return this;
    }

    /** Deletes the partial file after a failed download. */
    public UpdateConfiguration setClearCacheOnFailure(boolean clearCacheOnFailure) {
        this.clearCacheOnFailure = clearCacheOnFailure;
        return this;
    }

    public UpdateConfiguration setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
        return this;
    }

    /** Same as setOnButtonClickListener. */
    public UpdateConfiguration setButtonClickListener(OnButtonClickListener listener) {
        return setOnButtonClickListener(listener);
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public int getDialogButtonTextColor() {
        return dialogButtonTextColor;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public boolean isDeleteOldApk() {
        return deleteOldApk;
    }

    public boolean isSkipCacheCheck() {
        return skipCacheCheck;
    }

    public int getNotificationPriority() {
        return notificationPriority;
    }

    public boolean isRetryOnFailure() {
        return retryOnFailure;
    }

    public boolean isClearCacheOnFailure() {
        return clearCacheOnFailure;
    }

    public OnButtonClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }
}
