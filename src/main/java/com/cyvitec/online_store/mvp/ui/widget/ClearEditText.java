/*
 * Draws a tappable clear button inside the right padding of an edit field and empties the field
 * when it is tapped. The constructor widens the right padding so text never runs under the button.
 * The text watcher and the focus callback both call updateClearVisible, which keeps clearVisible
 * in step with focus, text length and enabled state. onDraw paints the button and onTouchEvent
 * acts on taps only while that flag is set.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框: while the field has focus and holds text, a round "×" is drawn at the right
 * end; tapping it empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect clearBounds = new Rect();
    /**
     * Button diameter in pixels: 18dp, so 36px at density 2.
     */
    private final int clearSize;
    private boolean clearVisible;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        clearSize = (int) (18 * density);
        circlePaint.setColor(0xFFCCCCCC);
        crossPaint.setColor(0xFFFFFFFF);
        crossPaint.setStrokeWidth(1.5f * density);
        crossPaint.setStrokeCap(Paint.Cap.ROUND);
        // Reserves the button width plus a 4dp gap on the right; at density 2 the right padding
        // grows by 36 + 8 = 44px.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + clearSize + (int) (4 * density), getPaddingBottom());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearVisible();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearVisible();
    }

    private void updateClearVisible() {
        // Redraws only when the flag flips, so typing more characters into a field that already
        // shows the button costs no extra invalidate.
        boolean visible = hasFocus() && length() > 0 && isEnabled();
        if (visible != clearVisible) {
            clearVisible = visible;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!clearVisible) return;
        // Adding the scroll offsets keeps the button fixed in the view while long text scrolls the
        // canvas. Subtracting only the extra padding puts the button's right edge 4dp inside the
        // original right padding.
        int right = getScrollX() + getWidth() - (getPaddingRight() - clearSize);
        int cy = getScrollY() + getHeight() / 2;
        clearBounds.set(right - clearSize, cy - clearSize / 2, right, cy + clearSize / 2);
        float r = clearSize / 2f;
        canvas.drawCircle(clearBounds.exactCenterX(), clearBounds.exactCenterY(), r, circlePaint);
        // Each arm of the cross reaches 40% of the radius from the centre, so with an 18px radius
        // it runs 7.2px each way.
        float d = r * 0.4f;
        canvas.drawLine(clearBounds.exactCenterX() - d, clearBounds.exactCenterY() - d,
                clearBounds.exactCenterX() + d, clearBounds.exactCenterY() + d, crossPaint);
        canvas.drawLine(clearBounds.exactCenterX() + d, clearBounds.exactCenterY() - d,
                clearBounds.exactCenterX() - d, clearBounds.exactCenterY() + d, crossPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearVisible && event.getAction() == MotionEvent.ACTION_UP) {
            // the button area spans the right padding over the full height
            boolean onButton = event.getX() > getWidth() - getPaddingRight();
            if (onButton) {
                // Emptying the text fires onTextChanged, which hides the button; returning true
                // keeps this release from reaching the field's own touch handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
