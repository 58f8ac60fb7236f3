/*
 * Image view whose measured size can follow a fixed aspect ratio, taken as width divided by
 * height. With mode 0 or ratio 0 it measures like a normal image view; mode 1 derives the height
 * from an exact width and mode 2 the width from an exact height. Mode and ratio come from styled
 * attributes and can be changed later through setScaleRadio and setScaleType.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyvitec.online_store.R;

public class ScaleImageView extends AppCompatImageView {

    /**
     * 0 means no scaling, 1 height from width, 2 width from height; setScaleType writes 1 or 2.
     */
    public int scaleMode = 0;
    public float scaleRatio;

    public enum ScaleType{
        WIDTH,HEIGHT
    }

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        scaleRatio = ta.getFloat(0, 0.0f);
        scaleMode = ta.getInt(1, 0);
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scaleMode == 0 || scaleRatio == 0.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // When both sides are exact and non-zero they are used as given and the ratio is
            // ignored.
            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY
                    && width != 0 && height !=0) {
                setMeasuredDimension(width, height);
            } else if (scaleMode == 1
                    && widthMode == MeasureSpec.EXACTLY && width != 0) {
                // Height is width divided by the ratio and truncated, e.g. width 300 with ratio
                // 1.5 gives 200.
                setMeasuredDimension(width, (int) (width / scaleRatio));
            } else if (scaleMode == 2
                    && heightMode == MeasureSpec.EXACTLY && height != 0) {
                // Width derived from height, e.g. height 200 with ratio 1.5 gives width 300.
                setMeasuredDimension((int) (height * scaleRatio), height);
            } else {
                // Reached when the side the mode needs is not exact or is 0, such as with
                // wrap_content.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    public void setScaleRadio(float ratio) {
        scaleRatio = ratio;
        invalidate();
    }

    public void setScaleType(ScaleType type) {
        switch (type) {
            case WIDTH:
                scaleMode = 1;
                break;
            case HEIGHT:
                scaleMode = 2;
                break;
        }
        invalidate();
    }
}
