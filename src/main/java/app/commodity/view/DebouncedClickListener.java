/*
 * Click listener that passes a click on to onDebouncedClick only when more than 1000 ms of
 * wall-clock time have passed since the last click it passed on.
 */
package app.commodity.view;

import android.view.View;

import java.util.Calendar;

/**
 * drawableClick防止连续点击点击工具类
 */

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        final long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            onDebouncedClick(view);
        }
    }

    public abstract void onDebouncedClick(View view);
}
