/*
 * Flies a thumbnail in a quadratic Bézier arc from one screen point to another over 600 ms,
 * shrinking it to half size on the way. The flyer is built with Builder, which requires an
 * activity. startFly converts both points into the content view's coordinates and adds a new
 * ImageView there. It then loads the image into that view and runs a ValueAnimator that moves and
 * scales it. finish removes the view and reports onFlyEnd, with flyView the state shared between
 * the two.
 */
package com.store.app.base.widget.fly;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.DensityUtils;
import app.util.ImageUtils;

/**
 * 加入购物车的“飞入”动画：商品缩略图从起点沿抛物线飞到购物车图标处后消失。
 * The thumbnail is added on top of the activity's content for the flight and removed at the end.
 */
public class ImageFlyer {

    public interface FlyListener {
        void onFlyStart(ImageFlyer imgFly);

        void onFlyEnd(ImageFlyer imgFly);
    }

    /**
     * Flight length in milliseconds, given to the animator.
     */
    private static final long DURATION = 600;

    private final Activity activity;
    /**
     * Pixel sizes are converted once from the builder's dp values in the constructor.
     */
    private final int widthPx;
    private final int heightPx;
    private final String imageUrl;
    private final FlyListener listener;
    /**
     * The view in flight, set in startFly and set back to null in finish.
     */
    private ImageView flyView;

    private ImageFlyer(Builder builder) {
        this.activity = builder.activity;
        this.widthPx = DensityUtils.dp2px(builder.widthDp);
        this.heightPx = DensityUtils.dp2px(builder.heightDp);
        this.imageUrl = builder.imageUrl;
        this.listener = builder.listener;
    }

    public static class Builder {
        private Activity activity;
        /**
         * 30 dp on each side unless setWidth or setHeight is called.
         */
        private int widthDp = 30;
        private int heightDp = 30;
        private String imageUrl;
        private FlyListener listener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** dp */
        public Builder setWidth(int widthDp) {
            this.widthDp = widthDp;
            return this;
        }

        /** dp */
        public Builder setHeight(int heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setListener(FlyListener listener) {
            this.listener = listener;
            return this;
        }

        public ImageFlyer build() {
            // Only the activity is required; a null listener skips the callbacks and imageUrl is
            // handed to ImageUtils.load as it is.
            if (activity == null) {
                throw new IllegalStateException("ImageFlyer needs an activity");
            }
            return new ImageFlyer(this);
        }
    }

    /**
     * Flies from `from` to `to`, both screen coordinates {x, y} (as View.getLocationOnScreen
     * gives). Without a usable window or coordinates the flight is skipped, but the listener
     * still gets onFlyStart and onFlyEnd, so the caller's follow-up always runs.
     */
    public void startFly(int[] from, int[] to) {
        // onFlyStart fires before any check, so even a skipped flight reports start and then end.
        if (listener != null) {
            listener.onFlyStart(this);
        }
        ViewGroup root = activity.isFinishing() ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (root == null || from == null || to == null || from.length < 2 || to.length < 2) {
            finish(null);
            return;
        }
        int[] rootOnScreen = new int[2];
        root.getLocationOnScreen(rootOnScreen);
        // Screen points minus the root's screen offset give view x/y inside root, e.g. from (100,
        // 500) with root at (0, 75) starts at (100, 425).
        final float startX = from[0] - rootOnScreen[0];
        final float startY = from[1] - rootOnScreen[1];
        final float endX = to[0] - rootOnScreen[0];
        final float endY = to[1] - rootOnScreen[1];
        // the curve's control point: level with the start, above the higher of the two points
        final float controlX = (startX + endX) / 2f;
        // With startY 425, endY 80 and a height of 90 px, controlY is 80 - 270 = -190, so the arc
        // rises above both points.
        final float controlY = Math.min(startY, endY) - heightPx * 3f;

        flyView = new ImageView(activity);
        flyView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx);
        // Added as the root's last child, so it is drawn above the existing content.
        root.addView(flyView, params);
        flyView.setX(startX);
        flyView.setY(startY);
        ImageUtils.load(activity, flyView, imageUrl);

        // The lambda captures this final local rather than the flyView field.
        final View view = flyView;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // The flight starts slowly and speeds up toward the target.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            // B(t) = u²·start + 2ut·control + t²·end; with startX 100 and endX 300, controlX is
            // 200 and t = 0.5 gives 25 + 100 + 75 = 200.
            view.setX(u * u * startX + 2 * u * t * controlX + t * t * endX);
            view.setY(u * u * startY + 2 * u * t * controlY + t * t * endY);
            // Scale goes linearly from 1 at t = 0 to 0.5 at t = 1.
            float scale = 1f - 0.5f * t;
            view.setScaleX(scale);
            view.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the flown view from root and notifies the listener once the animator
                // ends.
                finish(root);
            }
        });
        animator.start();
    }

    /**
     * With a null root, as on the skipped path, nothing is removed; the field is still cleared and
     * onFlyEnd still fires.
     */
    private void finish(ViewGroup root) {
        if (root != null && flyView != null) {
            root.removeView(flyView);
        }
        flyView = null;
        if (listener != null) {
            listener.onFlyEnd(this);
        }
    }
}
