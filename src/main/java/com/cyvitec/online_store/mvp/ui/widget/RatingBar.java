/*
 * Builds five star ImageViews in a row and keeps them lit up to the current rating. Each star's
 * click handler sets the rating to its own position and then notifies the listener. setRating
 * called from code only redraws and notifies no one.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 评分条: a row of five stars. Tapping the n-th star sets the rating to n (stars 1..n lit) and
 * tells the listener. The rating starts at 0 (nothing chosen).
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private int rating;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            if (i > 0) lp.leftMargin = gap;
            // A per-star copy of the position, since the click handler needs a fixed value while i
            // keeps changing.
            final int value = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(value);
                    if (onRatingChangeListener != null) onRatingChangeListener.onRatingChanged(value);
                }
            });
            addView(star, lp);
        }
        refreshStars();
    }

    public void setRating(float value) {
        // Rounds to the nearest whole star and clamps to 0..5: 3.5 gives 4, 7 gives 5 and -1 gives
        // 0.
        rating = Math.max(0, Math.min(STAR_COUNT, Math.round(value)));
        refreshStars();
    }

    private void refreshStars() {
        // Star i is lit when i < rating, so a rating of 3 lights indexes 0, 1 and 2.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(float RatingCount);
    }
}
