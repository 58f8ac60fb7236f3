/*
 * Gives every item fixed left, right and bottom spacing, and gives top spacing only to the item at
 * layout position 0.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpacesItemDecoration extends RecyclerView.ItemDecoration{
    public int left;
    public int right;
    public int top;
    public int bottom;

    /**
     * Example: 8 gives each item 8 on the sides and bottom and only the first item 8 on top, so
     * neighbouring items sit 8 apart rather than 16.
     */
    public ListSpacesItemDecoration(int itemSpace){
        this.left=itemSpace;
        this.right=itemSpace;
        this.top=itemSpace;
        this.bottom=itemSpace;
    }

    public ListSpacesItemDecoration(int left,int rigth,int top,int bottom){
        this.left=left;
        this.right=rigth;
        this.top=top;
        this.bottom=bottom;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left=left;
        outRect.right=right;
        outRect.bottom=bottom;
        //只有第一项设置顶部间距
        if (parent.getChildLayoutPosition(view)== 0) {
            outRect.top=top;
        }else{
            outRect.top=0;

        }
    }
}
