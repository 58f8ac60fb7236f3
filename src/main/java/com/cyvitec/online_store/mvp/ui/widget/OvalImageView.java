package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片: the corner radius is a tenth of the shorter side (search result thumbnails).
 */
public class OvalImageView extends CustomRoundAngleImageView {

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is recomputed on every size change; for example, 200 x 120 gives a radius of
        // 12.
        setRadius(Math.min(w, h) / 10);
    }
}
