package lib.shop.app.mvp.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

/**
 * 菜谱视频播放帮助类 (MenuForDetailsActivity): follows the media volume of the device and tells the
 * listener the current volume, so the video's sound switch shows muted at volume 0 and on
 * otherwise. start() reports the volume once and begins listening; pause() stops listening while
 * the screen is in the background, resume() reports the volume again and listens on.
 */
public class PayLogAdapter {

    /** The system's broadcast on a volume change (not in the public SDK constants). */
    public static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";

    public interface PayListener {
        /** The media volume now (0 = muted). */
        void setVideoSound(int sound);
    }

    private final Context context;
    private final AudioManager audioManager;
    private PayListener listener;
    /**
     * started makes resume() a no-op before start(). registered keeps register and unregister
     * idempotent, because unregisterReceiver throws for a receiver that is not registered.
     */
    private boolean started;
    private boolean registered;

    private final BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // Reads the volume anew on every broadcast, so a change on another stream just reports
            // the same value again.
            notifyVolume();
        }
    };

    public PayLogAdapter(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    /** Reports the current volume and starts following its changes. */
    public void start() {
        started = true;
        // Reported before registering, so the listener has a value even if the volume never
        // changes.
        notifyVolume();
        register();
    }

    /** Stops following the volume (the screen went to the background). */
    public void pause() {
        unregister();
    }

    /** Follows the volume again after pause(); does nothing before start(). */
    public void resume() {
        if (!started) {
            return;
        }
        // The volume may have changed while paused, when no receiver was listening.
        notifyVolume();
        register();
    }

    /** The media stream's volume, or 0 without an audio service. */
    public int getVolume() {
        // STREAM_MUSIC is the stream that video playback uses.
        return audioManager == null ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private void notifyVolume() {
        if (listener != null) {
            listener.setVideoSound(getVolume());
        }
    }

    private void register() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter(ACTION_VOLUME_CHANGED);
        // API 33 added the export flag. NOT_EXPORTED keeps other apps from sending here, while
        // system broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(volumeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(volumeReceiver, filter);
        }
        registered = true;
    }

    private void unregister() {
        if (!registered) {
            return;
        }
        context.unregisterReceiver(volumeReceiver);
        registered = false;
    }
}
