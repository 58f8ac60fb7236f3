/*
 * Computes item spacing for a RecyclerView laid out by a StaggeredGridLayoutManager. Spacing is
 * split so the outer edges and the gaps between columns come out about equal. Only the leading row
 * or column gets extra space on its outer side. The layout manager and the item layout params are
 * cast to the staggered types, so it works only with that manager.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridEntrust extends SpacesItemDecorationEntrust {

    public StaggeredGridEntrust(int leftRight, int topBottom, int color) {
        super(leftRight,topBottom,color);
    }

    @Override
    void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();

        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view); //获得position

        int spanCount = layoutManager.getSpanCount();//column
        int spanSize = lp.isFullSpan() ? layoutManager.getSpanCount() : 1; //item占据的列数


        // In vertical mode, rows get top and bottom spacing and columns share leftRight; the else
        // branch mirrors this with axes swapped.
        if(layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL){ //竖直

            int spanGroupIndex = getSpanGroupIndex(position, spanCount, spanSize);//get item 属于第几行
            if (spanGroupIndex == 0) {//第一行顶部间距
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;
            if (lp.isFullSpan()) {//占据全部，左右间距都等于leftRight
                outRect.left = leftRight;
                outRect.right = leftRight;
            } else {
                // For spanCount 2 and leftRight 30, the first column gets left 30 and right 15,
                // and the second gets left 15 and right 30. The outer edges are 30 and the gap
                // between items adds up to 15 + 15 = 30.
                float column = spanCount - lp.getSpanIndex();
                outRect.left = (int) (column/spanCount * leftRight);
                outRect.right = (int) ((float) leftRight * (spanCount + 1) / spanCount - outRect.left);
            }


        }else{

            if (getSpanGroupIndex(position, spanCount, spanSize) == 0) {
                outRect.left = leftRight;
            }
            outRect.right = leftRight;
            if (lp.isFullSpan()) {
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            } else {
                float column = spanCount - lp.getSpanIndex();
                outRect.top = (int) (column / spanCount * topBottom);
                outRect.bottom = (int) ((float) topBottom * (spanCount + 1) / spanCount - outRect.top);
            }
        }

    }



    @Override
    void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }



    /**
     * Estimates the row of a position by laying earlier items end to end, as if each used this
     * item's spanSize. For spanCount 2, spanSize 1 and position 3, i2 goes 1, 2 (row 1, reset to
     * 0), then 1. Since 1 + 1 does not exceed 2, the result is row 1.
     */
    public int getSpanGroupIndex(int adapterPosition, int spanCount, int spanSize) {

        int groupIndex = 0;//记录第几行

        int i2 = 0;
        for (int i = 0; i < adapterPosition; i++) {
            i2 += spanSize;

            if(i2 == spanCount){
                groupIndex +=1;
                i2=0;
            }else if(i2 > spanCount){//大于剩余宽度，一行结束
                groupIndex +=1;
                i2 = spanSize;
            }

        }
		 
		// The current item starts a new row if it does not fit in the room left in the partly
		// filled one.
		if((i2 + spanSize)> spanCount){ //当前条目放不下，换到下一行
			groupIndex +=1;
		}

        return groupIndex;
    }

}
