/*
 * Gives a view a rectangular background drawable with a solid color parsed from a string and
 * corners taken from an eight-value radius array.
 */
package app.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

/**
 * 各种形状的背景处理的
 *
 */
public class ShapeUtils {

    /**
     * 给View 设置不同颜色的圆角背景
     * <p/>
     * view 将要设置背景的View
     * color 颜色值, 如 #ffxxxxxx
     * radius  8个圆角半径值, 不是8个时不设圆角
     */
    public static void setRoundedBackground(View view, String color, float[] radius) {
        if (view == null) {
            return;
        }
        // A null or empty color returns before anything is built, so the view keeps its current
        // background.
        if(TextUtils.isEmpty(color)){
            return;
        }
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setShape(GradientDrawable.RECTANGLE);
        try{
            bgDrawable.setColor(Color.parseColor(color));
        }catch (Exception e){
            e.printStackTrace();
        }
        // GradientDrawable reads radii as x and y pairs for top-left, top-right, bottom-right and
        // bottom-left. Any other length gives square corners.
        if (radius == null || radius.length != 8) {
            float[] radius2 = {0, 0, 0, 0, 0, 0, 0, 0};
            bgDrawable.setCornerRadii(radius2);
        } else {
            bgDrawable.setCornerRadii(radius);
        }
        view.setBackground(bgDrawable);
    }

}
