/*
 * A NestedScrollView that stores two boolean flags, both true at start and changed through their
 * setters, plus the device's scaled touch slop; the class itself does not read them while
 * scrolling.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {
    public boolean floatHide = true;
    public boolean listAtTop = true;
    public int touchSlop;

    public JudgeNestedScrollView(Context context) {
        super(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touch slop is the distance in pixels a touch may move before it counts as a scroll.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFloatHide(boolean floatHide) {
        this.floatHide = floatHide;
    }

    public void setListAtTop(boolean listAtTop) {
        this.listAtTop = listAtTop;
    }
}
