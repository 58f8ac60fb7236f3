package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商品图片: centre-cropped, with 4dp corners (commodity thumbnails in carts, orders and refunds).
 */
public class MultiImageView extends CustomRoundAngleImageView {

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 4dp radius is converted to px, e.g. 8 px at density 2.
        setRadius((int) (4 * getResources().getDisplayMetrics().density));
        setScaleType(ScaleType.CENTER_CROP);
    }
}
