/*
 * Round image view whose background is a colored oval with a drop shadow. From API 21 the shadow
 * comes from elevation. Below that, ShadowOvalShape draws a shadow ring on a software layer, and
 * the view adds shadowRadius of padding and measured size on each side. The view's animation start
 * and end callbacks are also passed to an optional AnimationListener.
 */
package app.commodity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

/**
 * 带阴影的圆形背景视图
 */
public class ShadowCircleView extends ImageView {

    public int shadowRadius;
    public Animation.AnimationListener animationListener;

    public ShadowCircleView(Context context, int color) {
        super(context);
        final float density = getContext().getResources().getDisplayMetrics().density;
        final int shadowYOffset = (int) (1.75f * density);
        final int shadowXOffset = (int) (0f * density);
        // Sizes are dp converted to pixels, so at density 2 the shadow radius is 7 px and the y
        // offset 3 px.
        shadowRadius = (int) (3.5f * density);

        ShapeDrawable circle;
        if (supportsElevation()) {
            circle = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, 4f * density);
        } else {
            ShadowOvalShape oval = new ShadowOvalShape(shadowRadius);
            circle = new ShapeDrawable(oval);
            // On these older platforms, shadow layers on shapes render only in software, so the
            // layer type is set before setShadowLayer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset,
                    0x1E000000);
            final int padding = shadowRadius;
            setPadding(padding, padding, padding, padding);
        }
        circle.getPaint().setColor(color);
        ViewCompat.setBackground(this, circle);
    }

    public final boolean supportsElevation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        // Passes on the animation currently set on the view. With no listener the callback is
        // skipped.
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!supportsElevation()) {
            // A 40 px measured circle with a 7 px radius becomes 54 px, which leaves room for the
            // ring.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight()
                    + shadowRadius * 2);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Recolors the oval in place so the circle and its shadow stay. Any other background is
        // left unchanged.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    public class ShadowOvalShape extends OvalShape {

        public RadialGradient gradient;
        public Paint shadowPaint;

        public ShadowOvalShape(int radius) {
            shadowPaint = new Paint();
            shadowRadius = radius;
            // rect() is still empty here, so this first gradient has width 0 until onResize
            // rebuilds it.
            updateGradient((int) rect().width());
        }

        public final void updateGradient(int width) {
            gradient = new RadialGradient(width / 2, width / 2, shadowRadius,
                    new int[]{0x3D000000, 0},
                    null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = ShadowCircleView.this.getWidth();
            final int viewHeight = ShadowCircleView.this.getHeight();
            // The shadow uses half the view width as its radius, and the color is drawn
            // shadowRadius smaller on top. A width of 54 with radius 7 gives circles of 27 and 20.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth / 2), shadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth / 2) - shadowRadius, paint);
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            updateGradient((int) width);
        }

    }

}
