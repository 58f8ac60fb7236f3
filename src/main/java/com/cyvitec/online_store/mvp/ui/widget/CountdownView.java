package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时: shows the time left as "HH:mm:ss" (hours keep counting past 24) and updates it every
 * second until it reaches zero, then tells the listener once.
 */
public class CountdownView extends AppCompatTextView {

    /**
     * The countdown runs on elapsed time, so wall-clock changes and device sleep do not bend it.
     */
    private long endAt;          // SystemClock.elapsedRealtime() when the countdown reaches zero
    private boolean running;
    private OnCountdownEndListener onCountdownEndListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Guards against a tick that was already queued when stop() ran.
            if (!running) return;
            long left = endAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                show(0);
                // running is cleared before the listener runs, so the listener may call start()
                // again.
                if (onCountdownEndListener != null) onCountdownEndListener.onCountdownEnd(CountdownView.this);
                return;
            }
            show(left);
            // next update when the shown second changes
            long delay = left % 1000;
            // For example, 3250 ms left shows "00:00:04", and the next tick comes in 250 ms at
            // 3000 ms, showing "00:00:03". A whole second left waits a full 1000 ms.
            postDelayed(this, delay == 0 ? 1000 : delay);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        show(0);
    }

    /** Counts down from millis milliseconds; a running countdown restarts from the new value. */
    public void start(long millis) {
        // Dropping any queued tick first keeps two tick chains from running at once.
        removeCallbacks(tick);
        if (millis <= 0) {
            running = false;
            show(0);
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        running = true;
        show(millis);
        long delay = millis % 1000;
        postDelayed(tick, delay == 0 ? 1000 : delay);
    }

    /** Stops counting and keeps the time shown. */
    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    /** Shows zero again. */
    public void reset() {
        stop();
        show(0);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.onCountdownEndListener = listener;
    }

    private void show(long millis) {
        long seconds = (millis + 999) / 1000; // round up: "00:00:01" until the last second ends
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tick recomputes from endAt, so time spent detached still counts down. A countdown
        // that ended meanwhile fires the listener now.
        if (running) {
            removeCallbacks(tick);
            post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // running stays true, so a later re-attach resumes the countdown.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface OnCountdownEndListener {
        void onCountdownEnd(CountdownView cv);
    }
}
