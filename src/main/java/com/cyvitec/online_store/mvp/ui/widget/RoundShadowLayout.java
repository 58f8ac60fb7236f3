/*
 * Wraps its children in a rounded frame that can have a border and a shadow. The constructor turns
 * styled attributes into corner radii, stroke and shadow settings. onMeasure and onLayout keep a
 * margin of shadowSize free on every side, and onSizeChanged paints the shadow into a bitmap that
 * becomes the view background. dispatchDraw draws the children into an offscreen layer bounded by
 * the inset rectangle, then adds the border, then, when any corner is rounded, erases everything
 * outside the rounded path before the layer is composited. clipPath is rebuilt in dispatchDraw and
 * read by drawStroke and applyMask, so those two depend on being called after that rebuild.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvitec.online_store.R;

public class RoundShadowLayout extends FrameLayout {


    /**
     * 圆角
     */
    public float[] cornerRadii = new float[8];
    public Paint fillPaint;//矩形填充画笔
    public Path clipPath;//裁剪路径
    public RectF clipRect;//矩形
    /**
     * Width in pixels of the margin kept free for the shadow on each side. It insets the clip
     * rectangle, the child layout and the shadow shape, and with 0 no shadow background is built.
     */
    public float shadowSize = 0;
    public float shadowOffsetX = 0;//x偏移
    public float shadowOffsetY = 0;//y偏移
    /**
     * Rounded shape of the shadow inside its bitmap, refilled on each createShadowBitmap call.
     */
    public RectF shadowBounds;
    public Path shadowPath;
    public Paint shadowPaint;//阴影画笔
    public int shadowColor;//阴影色
    public Paint strokePaint;//画边框
    /**
     * Visible border width in pixels; 0 makes drawStroke do nothing.
     */
    public float strokeWidth = 0;//边框宽度
    public int strokeColor;//边框颜色

    public RoundShadowLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        float tlCornerRadius = 0;
        float trCornerRadius = 0;
        float blCornerRadius = 0;
        float brCornerRadius = 0;

        // Without attributes, the radii, stroke width and shadow size all stay 0, so the view
        // draws like a plain frame.
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundShadowLayout);
            //设置圆角样式
            float defaultRadius = typedArray.getDimension(2, 0);
            // Each corner falls back to the shared radius read just above when its own attribute
            // is absent.
            tlCornerRadius = typedArray.getDimension(9, defaultRadius);
            trCornerRadius = typedArray.getDimension(10, defaultRadius);
            blCornerRadius = typedArray.getDimension(0, defaultRadius);
            brCornerRadius = typedArray.getDimension(1, defaultRadius);


            //描边
            strokeWidth = typedArray.getDimensionPixelSize(8, 0);
            strokeColor = typedArray.getColor(7, 0x88000000);

            //设置阴影
            shadowSize = typedArray.getDimensionPixelSize(4, 0);
            shadowColor = typedArray.getColor(3, 0x88757575);
            shadowOffsetX = typedArray.getDimension(5, 0);
            shadowOffsetY = typedArray.getDimension(6, 0);
            typedArray.recycle();
        }

        // Stored as an x/y pair per corner in the order top-left, top-right, bottom-right,
        // bottom-left, which is the layout Path.addRoundRect reads; both radii of a corner are
        // equal here.
        this.cornerRadii[0] = tlCornerRadius;
        this.cornerRadii[1] = tlCornerRadius;
        this.cornerRadii[2] = trCornerRadius;
        this.cornerRadii[3] = trCornerRadius;
        this.cornerRadii[4] = brCornerRadius;
        this.cornerRadii[5] = brCornerRadius;
        this.cornerRadii[6] = blCornerRadius;
        this.cornerRadii[7] = blCornerRadius;


        fillPaint = new Paint();
        clipPath = new Path();
        clipRect = new RectF();

        shadowBounds = new RectF();
        shadowPath = new Path();
        shadowPaint = new Paint();

        strokePaint = new Paint();

    }


    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Inset by shadowSize on every side, e.g. a 200 by 100 view with shadowSize 10 gives 10,10
        // to 190,90, so children, border and mask stay off the shadow margin.
        clipRect.set(shadowSize, shadowSize,
                (getWidth() - shadowSize),
                (getHeight() - shadowSize));

        // The offscreen layer, clipped to clipRect, makes the DST_OUT and DST_IN draws below act
        // only on what the children drew, not on the shadow background beneath.
        canvas.saveLayer(clipRect, null,
                Canvas.MATRIX_SAVE_FLAG |
                        Canvas.CLIP_SAVE_FLAG |
                        Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                        Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                        Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // Children are drawn into the layer first because the stroke and mask then change their
        // pixels.
        super.dispatchDraw(canvas);
        clipPath.reset();
        // Rebuilt on every draw so the path follows the current size.
        clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW);

        drawStroke(canvas);


        // Only the x radius of each corner is tested; with all corners square the layer clip alone
        // already gives the rectangular shape.
        if (cornerRadii[0] != 0 || cornerRadii[2] != 0
                || cornerRadii[4] != 0 || cornerRadii[6] != 0) {
            applyMask(canvas);
        }
        // Pairs with saveLayer above and composites the masked layer onto the view.
        canvas.restore();

    }

    /**
     * 设置遮罩,
     */
    public final void applyMask(Canvas canvas) {
        // Only the fill's alpha matters to both blend modes, so opaque white removes or keeps
        // pixels fully.
        fillPaint.setColor(0xFFFFFFFF);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // Up to API 27 the rounded path itself is drawn with DST_IN, keeping destination pixels
        // only inside it; later versions draw the area outside the path with DST_OUT, erasing it.
        // Both leave the same rounded content.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            fillPaint.setXfermode(
                    new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(clipPath, fillPaint);
        } else {

            fillPaint.setXfermode(
                    new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            // The whole view rectangle minus clipPath is the area to erase; a new Path is
            // allocated on each draw.
            Path outerPath = new Path();
            outerPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //> 18 开始才有此方法
                outerPath.op(clipPath, Path.Op.DIFFERENCE);
            }

            canvas.drawPath(outerPath, fillPaint);

        }

    }

    /**
     * 获取背景图片
     */
    public final Bitmap createShadowBitmap(int width, int height, float shadowRadius, float dx, float dy, int shadowColor) {
        // The bitmap is the full view size so it can serve directly as the background, shadow
        // margin included.
        Bitmap canvasBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        // The shape is inset by the blur radius, then by the absolute offset on both sides of each
        // axis, e.g. width 200, radius 10 and dx -4 give left 14 and right 186, so the shifted
        // blur still fits in the bitmap.
        shadowBounds.set(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius);
        if (dy > 0) {
            shadowBounds.top += dy;
            shadowBounds.bottom -= dy;
        } else if (dy < 0) {
            shadowBounds.top += Math.abs(dy);
            shadowBounds.bottom -= Math.abs(dy);
        }

        if (dx > 0) {
            shadowBounds.left += dx;
            shadowBounds.right -= dx;
        } else if (dx < 0) {
            shadowBounds.left += Math.abs(dx);
            shadowBounds.right -= Math.abs(dx);
        }

        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(shadowColor);
        // In the layout editor preview the blur is skipped and only the flat fill is drawn.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }
        shadowPath.reset();
        shadowPath.addRoundRect(shadowBounds, cornerRadii, Path.Direction.CW);
        canvas.drawPath(shadowPath, shadowPaint);
        return canvasBitmap;

    }

    /**
     * 绘制线条
     */
    public final void drawStroke(Canvas canvas) {
        // The stroke is drawn twice as wide because the path runs along the layer edge: the outer
        // half is clipped away, leaving a band of strokeWidth inside, e.g. strokeWidth 2 draws 4
        // and shows 2.
        if (strokeWidth > 0) {
            // First pass reduces the child pixels under the band by the border color's alpha
            // before the second pass paints over them.
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            strokePaint.setAntiAlias(true);
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth * 2);
            strokePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, strokePaint);

            // Second pass paints the border color onto the band, keeping the doubled width set
            // above.
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, strokePaint);

        }
    }


    /**
     * Children are stacked at the top-left after the shadow margin, the padding and their own left
     * and top margins; FrameLayout gravity is not applied.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = (int) shadowSize + lp.leftMargin + getPaddingLeft();
            int top = (int) shadowSize + lp.topMargin + getPaddingTop();
            child.layout(left,
                    top,
                    left + child.getMeasuredWidth(),
                    top + child.getMeasuredHeight());
        }
    }

    /**
     * Size is the largest child plus its margins, then padding and shadowSize on both sides, e.g.
     * a 100 by 50 child with no margins or padding and shadowSize 10 gives 120 by 70; this result
     * is set without resolving it against the parent's spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int maxWidth = 0;
        int maxHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {


            final View child = getChildAt(i);

            //  child 的宽
            int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, (int) shadowSize * 2, child.getLayoutParams().width);
            //  child 的高
            int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, (int) shadowSize * 2, child.getLayoutParams().height);
            // The specs above hold back twice shadowSize for the shadow margin.
            measureChild(child, childWidthMeasureSpec, childHeightMeasureSpec);


            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();

            int singleChildWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int singleChildHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            maxWidth = Math.max(maxWidth, singleChildWidth);
            maxHeight = Math.max(maxHeight, singleChildHeight);
        }

        maxWidth += getPaddingLeft() + getPaddingRight() + (int) shadowSize * 2;
        maxHeight += getPaddingTop() + getPaddingBottom() + (int) shadowSize * 2;

        setMeasuredDimension(maxWidth, maxHeight);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The background is replaced only when there is a shadow and a non-empty size; with
        // shadowSize 0 any existing background stays.
        if (w > 0 && h > 0 && shadowSize > 0) {
            //大小变化，重新计算矩形大小
            updateShadowBackground(w, h);
        }
    }

    /**
     * 更新矩形背景
     */
    public final void updateShadowBackground(int width, int height) {
        // Each call builds a new bitmap and replaces the background, using the shadow fields read
        // in the constructor.
        Bitmap shadowBitmap = createShadowBitmap(width, height, shadowSize, shadowOffsetX, shadowOffsetY, shadowColor);
        setBackground(new BitmapDrawable(getResources(), shadowBitmap));

    }
}
