package common.log;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import timber.log.Timber;

/**
 * 日志与提示工具：init 在 App 启动时调用一次，保存应用 Context。
 * log/logMessage write the text to the log and, since the callers pass messages meant for the
 * user (失败原因、定位提示), also show it as a short toast; show/toast only show the toast.
 */
public class LogUtils {
    private static Context appContext;
    /**
     * Bound to the main looper, so a toast asked for on any thread is shown there.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        // Keeps the application context so the static field holds no activity. It falls back to
        // the given context when there is none.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // 日志输出到 Logcat；只种一次，重复 init 不会重复输出
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    public static void log(String message) {
        Timber.i(message);
        toast(message);
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void show(String message) {
        toast(message);
    }

    /**
     * Empty text or a call before init shows nothing. Calls from a worker thread are posted to
     * the main thread.
     */
    public static void toast(final String message) {
        if (appContext == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            // Both the message and appContext are read when the post runs; the message is final,
            // so it cannot change meanwhile.
            MAIN.post(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
        }
    }
}
