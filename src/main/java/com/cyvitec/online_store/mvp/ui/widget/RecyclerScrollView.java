/*
 * Delays a ScrollView's interception of touches until a gesture is clearly vertical, comparing
 * each move with the down position kept in downX and downY.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView that holds RecyclerViews: it takes over a gesture only once it moves vertically more
 * than the touch slop, so taps and horizontal swipes still reach the lists inside.
 */
public class RecyclerScrollView extends ScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public RecyclerScrollView(Context context) {
        this(context, null);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = e.getRawY();
                // super still sees the down so its drag tracking starts from here, but the child
                // keeps the gesture for now.
                super.onInterceptTouchEvent(e);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getRawX() - downX);
                float dy = Math.abs(e.getRawY() - downY);
                // Raw screen coordinates are used so this view's own scrolling does not shift
                // them. With a 16px slop, dy 20 and dx 5 intercepts, while dy 20 and dx 30 does
                // not.
                if (dy > touchSlop && dy > dx) {
                    super.onInterceptTouchEvent(e);
                    return true;
                }
                return false;
            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
