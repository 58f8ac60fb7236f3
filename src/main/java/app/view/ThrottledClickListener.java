/*
 * Calls onThrottledClick only when five clicks land within one second, keeping the last five click
 * times in a sliding array.
 */
package app.view;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {

    public final int clickLimit = 5;

    public long[] clickTimes = new long[clickLimit];

    public abstract void onThrottledClick(View v);

    @Override
    public void onClick(View v) {
        checkClick(v);
    }

    public final void checkClick(View v) {
        //每次点击时，数组向前移动一位
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);

        //为数组最后一位赋值
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // Example: clicks at 0, 200, 400, 600 and 800 ms fire on the fifth click; the array is
        // then reset, so five fresh clicks are needed again.
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - 1000L)) {
            //重新初始化数组
            clickTimes = new long[clickLimit];
            onThrottledClick(v);
        }
    }
}
