package lib.shop.base.mvp.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 轮播视频播放帮助类: while registered (between onResume and onPause of the screen), it passes
 * the banner's page changes, announced with notifyPageChanged by the banner adapter, to the
 * listener so the screen can switch the video sound to the page in view.
 */
public class VideoPlaybackHelper {

    /**
     * An app-local action: LocalBroadcastManager never leaves the process, so no export rules
     * apply.
     */
    public static final String ACTION_PAGE_CHANGED = "lib.shop.base.banner.PAGE_CHANGED";
    public static final String EXTRA_POSITION = "position";

    private final Context context;
    private OnBannerPageChangeListener listener;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // An intent without the extra reads as page 0.
            if (listener != null) listener.onBannerPageChanged(intent.getIntExtra(EXTRA_POSITION, 0));
        }
    };

    public VideoPlaybackHelper(Context context) {
        this.context = context;
    }

    public interface OnBannerPageChangeListener {
        void onBannerPageChanged(int position);
    }

    public void setListener(OnBannerPageChangeListener listener) {
        this.listener = listener;
    }

    public void register() {
        // Idempotent: a second register would deliver each page change twice.
        if (registered) return;
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_PAGE_CHANGED));
        registered = true;
    }

    public void unregister() {
        // Safe to call when not registered, for example on a pause before any resume.
        if (!registered) return;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        registered = false;
    }

    /** Announces that the banner now shows this page. */
    public static void notifyPageChanged(Context context, int position) {
        Intent intent = new Intent(ACTION_PAGE_CHANGED);
        intent.putExtra(EXTRA_POSITION, position);
        // Delivered later on the main thread. With no helper registered, the page change is
        // dropped.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
