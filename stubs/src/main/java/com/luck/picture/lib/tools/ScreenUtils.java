/* Stand-in for PictureSelector 2.x: a small working replacement written from this app's calls, not the library's code. */
package com.luck.picture.lib.tools;

import android.content.Context;

import com.jess.arms.utils.ArmsUtils;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Same as the MVPArms stand-in's ArmsUtils.dip2px. */
    public static int dip2px(Context context, float dpValue) {
        return ArmsUtils.dip2px(context, dpValue);
    }
}
