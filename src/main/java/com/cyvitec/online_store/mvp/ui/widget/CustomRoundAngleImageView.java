/*
 * Clips an image view to a rounded rectangle by compositing layers in draw. init reads the corner
 * radius and two bottom flags from styled attributes, onLayout sizes bounds from the view size and
 * those flags, and draw paints a white rounded shape, then draws the view's content over it with
 * SRC_IN so only pixels inside the shape remain.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyvitec.online_store.R;

public class CustomRoundAngleImageView extends AppCompatImageView {
    public int defaultRadius = 0;
    public int radius;
    public final Paint maskPaint = new Paint();
    public final RectF bounds = new RectF();
    public final Paint shapePaint = new Paint();

    public boolean extendBottom;//底部延伸
    public boolean cropBottom;//底部裁剪


    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // The outer layer holds the white rounded rectangle that serves as the shape mask.
        canvas.saveLayer(bounds, shapePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, radius, radius, shapePaint);

        // Content drawn into this layer is merged back through maskPaint's SRC_IN mode, keeping it
        // only where the rounded rectangle was painted.
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }

    public final void init(Context context, AttributeSet attrs) {
        defaultRadius = 5;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        shapePaint.setAntiAlias(true);
        shapePaint.setColor(Color.WHITE);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRoundImageView);
        // Index 0 is read as a pixel dimension, defaulting to 5 px when unset.
        radius = typedArray.getDimensionPixelOffset(0, defaultRadius);
        extendBottom = typedArray.getBoolean(2, false);
        cropBottom = typedArray.getBoolean(1, false);

        typedArray.recycle();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();

        // With h 100 and radius 10, extending makes bounds 110 tall so the lower corners fall
        // outside the view and only the top ones look rounded; cropping makes it 90 tall, leaving
        // the last 10 px undrawn.
        if (extendBottom) {
            bounds.set(0, 0, w, h + radius);
        } else if (cropBottom) {
            bounds.set(0, 0, w, h - radius);
        } else {
            bounds.set(0, 0, w, h);
        }
    }


    /**
     * Used at the next draw; bounds keep the old radius for the extend and crop cases until the
     * next layout.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
