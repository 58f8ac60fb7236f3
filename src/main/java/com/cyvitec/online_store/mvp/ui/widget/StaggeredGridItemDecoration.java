/*
 * Computes spacing around items of a grid or staggered grid so that outer edges get the full
 * spacing and each inner gap adds up to the same amount. getItemOffsets uses the item's adapter
 * position to tell the first and last rows and its span index to tell the first, last and middle
 * columns, then picks one of nine offset combinations. The four flags drop all offsets of the
 * first or last item and decide whether the first row's top edge and the last row's bottom edge
 * get spacing.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridItemDecoration extends RecyclerView.ItemDecoration{
    /**
     * Pixels between items; an odd value loses a pixel in the halves, e.g. 21 gives inner sides of
     * 10 and an inner gap of 20.
     */
    public int spacing;
    public int spanCount;
    public boolean includeTopEdge;
    public boolean includeBottomEdge;
    public boolean excludeFirst;
    public boolean excludeLast;


    public StaggeredGridItemDecoration(int spanCount, int spacing, boolean excludeFirst, boolean excludeLast,
                                       boolean includeTopEdge, boolean includeBottomEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.excludeFirst = excludeFirst;
        this.excludeLast = excludeLast;
        this.includeTopEdge = includeTopEdge;
        this.includeBottomEdge = includeBottomEdge;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Total item count, used with spanCount to detect the last row.
        int childCount = parent.getAdapter().getItemCount();
        int index = parent.getChildAdapterPosition(view);
        int mColumn = 0;
        // An excluded first or last item gets no offset on any side.
        if (excludeFirst == true && index == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (excludeLast == true && index == childCount - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // The span index is the item's column; under any other layout manager mColumn stays 0 and
        // every item gets first-column offsets.
        if (parent.getLayoutManager()instanceof  StaggeredGridLayoutManager){
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            mColumn = layoutParams.getSpanIndex();
        }else  if(parent.getLayoutManager() instanceof  GridLayoutManager){
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            mColumn = layoutParams.getSpanIndex();
        }

        // Outer sides take spacing and inner sides spacing/2, so neighbours add up to spacing:
        // with spanCount 3 and spacing 20 the columns get left/right of 20/10, 10/10 and 10/20,
        // leaving gaps of 20.
        if (mColumn == 0){
            // 第一列
            if (index<spanCount){ // 第一行
                // The top edge gets spacing only with includeTopEdge; otherwise first-row items
                // sit flush with the top.
                if (includeTopEdge) {
                    outRect.set(spacing, spacing,  spacing/2, spacing/2);
                }else {
                    outRect.set(spacing, 0,  spacing/2, spacing/2);
                }
            }else if(index>=childCount-spanCount){ //最后一行
                // The last row is taken as the final spanCount positions, e.g. 10 items in 3
                // columns gives positions 7 to 9; when an item qualifies for both, the first-row
                // branch wins.
                if (includeBottomEdge) {
                    outRect.set(spacing, spacing/2,  spacing/2, spacing);
                }else {
                    outRect.set(spacing, spacing/2,  spacing/2, 0);
                }
            }else { //中间
                outRect.set(spacing, spacing/2,  spacing/2, spacing/2);
            }

        } else if (mColumn ==  spanCount-1){ //最后一列
            if (index<spanCount){ // 第一行
                if (includeTopEdge) {
                    outRect.set(spacing/2, spacing,  spacing, spacing/2);
                }else {
                    outRect.set(spacing/2, 0,  spacing, spacing/2);
                }
            }else if(index>=childCount-spanCount){ //最后一行
                if (includeBottomEdge) {
                    outRect.set(spacing/2, spacing/2,  spacing, spacing);
                }else {
                    outRect.set(spacing/2, spacing/2,  spacing, 0);
                }
            }else { //中间
                outRect.set(spacing/2, spacing/2,  spacing, spacing/2);
            }

        }else { //中间列
            // Middle columns take spacing/2 on both sides, as both neighbours are other items.
            if (index<spanCount){ // 第一行
                if (includeTopEdge) {
                    outRect.set(spacing/2, spacing,  spacing/2, spacing/2);
                }else {
                    outRect.set(spacing/2, 0,  spacing/2, spacing/2);
                }
            }else if(index>=childCount-spanCount){ //最后一行
                if (includeBottomEdge) {
                    outRect.set(spacing/2, spacing/2,  spacing/2, spacing);
                }else {
                    outRect.set(spacing/2, spacing/2,  spacing/2, 0);
                }
            }else { //中间
                outRect.set(spacing/2, spacing/2,  spacing/2, spacing/2);
            }
        }

        }
}
