package com.cyvitec.online_store.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <pre>
 *      desc  : 分割线委托抽象类
 * </pre>
 */
public abstract  class SpacesItemDecorationEntrust {

    /**
     * Horizontal spacing in pixels, split between the item sides by subclasses.
     */
    protected int leftRight;

    /**
     * Vertical spacing in pixels, split between the item sides by subclasses.
     */
    protected int topBottom;

    protected Drawable mDivider;


    /**
     * A color of 0 leaves mDivider null, so subclasses must check it before drawing.
     */
    public SpacesItemDecorationEntrust(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        if (color!=0)
        mDivider = new ColorDrawable(color);
    }

    /**
     *如果指定outRect.set（10,10,10,10），则意味着每个项目距离填充10px。
     * 在此处可获得Item的位置、下标值
     *outRect参数最终分别对应Item距离左、上、右、底的距离
     * @param outRect 边界
     * @param view 孩子
     * @param parent recyclerview
     * @param state recyclerview 状态
     */
    abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    /**
     * 通过 Canvas来绘制分割线
     *
     * @param c      画布
     * @param parent recyclerview
     * @param state  状态
     */
    abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);


}
