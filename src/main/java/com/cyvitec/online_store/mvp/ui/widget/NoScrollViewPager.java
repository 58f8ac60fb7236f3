package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only from code: swipes are ignored, and setCurrentItem jumps
 * without the sliding animation.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches are never consumed here, so swipes do not turn pages.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches are never intercepted, so page contents still get every touch.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload is forced to jump without animation. setCurrentItem(item, true) still
        // slides.
        super.setCurrentItem(item, false);
    }
}
