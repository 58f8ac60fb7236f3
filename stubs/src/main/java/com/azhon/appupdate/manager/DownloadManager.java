/* Stand-in for AppUpdate 2.x (com.azhon.appupdate): a small working replacement written from this app's calls, not the library's code. */
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App updater. download() compares apkVersionCode with the installed version: when newer it shows
 * the update dialog (or downloads at once with setUseDefaultDialog(false)); otherwise it only
 * toasts with setShowNewerToast(true). The apk is fetched with HttpURLConnection on a background
 * thread into the app's external cache dir (internal cache when absent), reporting to the
 * configuration's OnDownloadListener on the main thread, then the install screen is opened through
 * the FileProvider named by setAuthorities.
 */
public final class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;
    private static DownloadManager instance;

    private WeakReference<Context> context;
    private Context appContext;
    private final Handler main = new Handler(Looper.getMainLooper());

    private String apkName = "";
    private String apkUrl = "";
    private int smallIcon = -1;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode;
    private String apkVersionName = "";
    private String apkSize = "";
    private String authorities = "";
    private String apkDescription = "";
    private boolean useDefaultDialog = true;
    private volatile boolean downloading;
    private AlertDialog progressDialog;

    private DownloadManager() {
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        instance.context = new WeakReference<>(context);
        instance.appContext = context.getApplicationContext();
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration == null ? new UpdateConfiguration() : configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /** false: no dialog, download() starts downloading a newer version at once. */
    public DownloadManager setUseDefaultDialog(boolean useDefaultDialog) {
        this.useDefaultDialog = useDefaultDialog;
        return this;
    }

    public void download() {
        if (appContext == null || TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(apkName)) {
            log("apkUrl and apkName must be set before download()");
            return;
        }
        if (!apkName.endsWith(".apk")) {
            log("apkName must end with .apk");
            return;
        }
        if (apkVersionCode > installedVersionCode()) {
            Context ui = context == null ? null : context.get();
            if (useDefaultDialog && ui instanceof Activity && !((Activity) ui).isFinishing()) {
                showUpdateDialog((Activity) ui);
            } else {
                startDownload();
            }
        } else if (showNewerToast) {
            Toast.makeText(appContext, "当前已是最新版本!", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("deprecation")
    private long installedVersionCode() {
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    private void showUpdateDialog(Activity activity) {
        final boolean forced = configuration.isForcedUpgrade();
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(apkSize)) message.append("新版本大小：").append(apkSize).append('\n');
        if (!TextUtils.isEmpty(apkDescription)) message.append(apkDescription);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(apkVersionName) ? "发现新版本" : "发现新版本 " + apkVersionName)
                .setMessage(message.toString().trim())
                .setCancelable(!forced)
                .setPositiveButton("立即升级", (d, which) -> {
                    clicked(OnButtonClickListener.UPDATE);
                    if (forced) showProgressDialog(activity);
                    startDownload();
                });
        if (!forced) {
            builder.setNegativeButton("取消", (d, which) -> clicked(OnButtonClickListener.CANCEL));
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        int color = configuration.getDialogButtonTextColor();
        if (color != -1) {
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (positive != null) positive.setTextColor(color);
            Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (negative != null) negative.setTextColor(color);
        }
    }

    private void showProgressDialog(Activity activity) {
        progressDialog = new AlertDialog.Builder(activity)
                .setTitle("正在下载新版本")
                .setMessage("0%")
                .setCancelable(false)
                .create();
        progressDialog.show();
    }

    private void clicked(int id) {
        OnButtonClickListener listener = configuration.getOnButtonClickListener();
        if (listener != null) listener.onButtonClick(id);
    }

    private File downloadDir() {
        File dir = appContext.getExternalCacheDir();
        if (dir == null) dir = appContext.getCacheDir();
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    private void startDownload() {
        if (downloading) {
            log("a download is already running");
            return;
        }
        final File dir = downloadDir();
        final File apk = new File(dir, apkName);
        if (configuration.isDeleteOldApk()) {
            File[] old = dir.listFiles();
            if (old != null) {
                for (File f : old) {
                    if (f.getName().endsWith(".apk")) f.delete();
                }
            }
        } else if (!configuration.isSkipCacheCheck() && apk.exists() && isWantedApk(apk)) {
            log("using the apk already downloaded: " + apk);
            finished(apk);
            return;
        }
        downloading = true;
        if (configuration.isShowBgdToast() && !configuration.isForcedUpgrade()) {
            Toast.makeText(appContext, "正在后台下载新版本...", Toast.LENGTH_SHORT).show();
        }
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        if (listener != null) listener.start();
        // The download runs on a plain background thread owned by this object, unlike the
        // AppUpdate library, which runs it in its own download service.
        Thread worker = new Thread(() -> {
            Exception failure = null;
            int attempts = configuration.isRetryOnFailure() ? 2 : 1;
            for (int i = 0; i < attempts; i++) {
                try {
                    fetch(apk);
                    failure = null;
                    break;
                } catch (Exception e) {
                    failure = e;
                    log("download failed: " + e);
                }
            }
            final Exception error = failure;
            main.post(() -> {
                downloading = false;
                if (error == null) {
                    finished(apk);
                } else {
                    if (configuration.isClearCacheOnFailure()) apk.delete();
                    dismissProgress();
                    cancelNotification();
                    if (listener != null) listener.error(error);
                }
            });
        }, "app-update-download");
        worker.start();
    }

    @SuppressWarnings("deprecation")
    private boolean isWantedApk(File apk) {
        PackageInfo info = appContext.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        if (info == null) return false;
        long code = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        return code == apkVersionCode;
    }

    private void fetch(File apk) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setInstanceFollowRedirects(true);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + code + " for " + apkUrl);
            final int max = connection.getContentLength();
            int progress = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    progress += n;
                    int percent = max > 0 ? (int) (progress * 100L / max) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final int done = progress;
                        main.post(() -> progressed(max, done));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void progressed(int max, int progress) {
        OnDownloadListener listener = configuration.getOnDownloadListener();
        if (listener != null) listener.downloading(max, progress);
        String text = max > 0 ? (int) (progress * 100L / max) + "%" : progress / 1024 + "KB";
        if (progressDialog != null) progressDialog.setMessage(text);
        notifyProgress(max, progress, text);
    }

    private void finished(File apk) {
        dismissProgress();
        cancelNotification();
        OnDownloadListener listener = configuration.getOnDownloadListener();
        if (listener != null) listener.done(apk);
        if (configuration.isJumpInstallPage()) install(apk);
    }

    private void install(File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String authority = TextUtils.isEmpty(authorities) ? appContext.getPackageName() : authorities;
            Uri uri = FileProvider.getUriForFile(appContext, authority, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            appContext.startActivity(intent);
        } catch (RuntimeException e) {
            log("cannot open the install screen: " + e);
        }
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void notifyProgress(int max, int progress, String text) {
        // A missing smallIcon only drops the progress notification here. The AppUpdate library's
        // download() instead logs an error and refuses to start when no small icon is set.
        if (!configuration.isShowNotification() || smallIcon == -1) return;
        try {
            NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) return;
            if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                    .setSmallIcon(smallIcon)
                    .setContentTitle("正在下载新版本")
                    .setContentText(text)
                    .setPriority(configuration.getNotificationPriority())
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setProgress(Math.max(max, 0), Math.max(progress, 0), max <= 0);
            manager.notify(NOTIFY_ID, builder.build());
        } catch (RuntimeException e) {
            log("notification failed: " + e);
        }
    }

    private void cancelNotification() {
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel(NOTIFY_ID);
    }

    private void log(String message) {
        if (configuration.isEnableLog()) Log.d(TAG, message);
    }
}
