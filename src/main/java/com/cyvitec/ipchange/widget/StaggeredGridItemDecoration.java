/*
 * Computes spacing around each item of a grid or staggered-grid RecyclerView: outer columns get
 * the full spacing on their outside edge, and neighbouring items split the gap between them in
 * halves. The span index comes from the item's layout params, and the first and last spanCount
 * positions decide whether top or bottom spacing is added. Flags can remove all spacing from the
 * first or last item.
 */
package com.cyvitec.ipchange.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Every field defaults to zero or false, so with nothing set all offsets are zero.
     */
    public int spacing;    //item间距
    public int spanCount;  //列数
    public boolean spacingAtTop;        //设置是否给第一行Item添加顶部间距
    public boolean spacingAtBottom;     //设置是否给最后一行Item添加底部间距
    public boolean excludeFirstItem;    //设置是否排除第一个Item
    public boolean excludeLastItem;     //设置是否排除最后一个Item

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Despite its name this holds the item count, used to find the last item and the final
        // spanCount positions.
        int pos = parent.getAdapter().getItemCount();
        int childLayoutPosition = parent.getChildAdapterPosition(view);
        if (excludeFirstItem && childLayoutPosition == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (excludeLastItem && childLayoutPosition == pos - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Under any other layout manager spanIndex stays 0, so every item gets left-column
        // offsets.
        int spanIndex = 0;
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = params.getSpanIndex();
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = params.getSpanIndex();
        }
        // Left column: full spacing on the left, half on the right. With spacing 10 and spanCount
        // 3 the middle column gets 5 on each side and the right column 5 and 10, so each gap
        // between columns is 5+5=10 and both outer edges are 10. Odd spacing loses a unit to
        // integer halving, e.g. 9 gives halves of 4.
        if (spanIndex == 0) {
            // Positions below spanCount count as the first row; their top is full spacing when
            // spacingAtTop is set, else zero. This test runs first, so an item that is also among
            // the last spanCount positions gets the top rule.
            if (childLayoutPosition < spanCount) {
                if (spacingAtTop) {
                    outRect.set(spacing, spacing, spacing / 2, spacing / 2);
                } else {
                    outRect.set(spacing, 0, spacing / 2, spacing / 2);
                }
            } else if (childLayoutPosition >= pos - spanCount) {
                if (spacingAtBottom) {
                    outRect.set(spacing, spacing / 2, spacing / 2, spacing);
                } else {
                    outRect.set(spacing, spacing / 2, spacing / 2, 0);
                }
            } else {
                // Inner rows get half spacing above and below, so two stacked rows also add up to
                // the full spacing.
                outRect.set(spacing, spacing / 2, spacing / 2, spacing / 2);
            }
        } else {
            // The right column mirrors the left: half spacing on the left, full on the right.
            if (spanIndex == spanCount - 1) {
                if (childLayoutPosition < spanCount) {
                    if (spacingAtTop) {
                        outRect.set(spacing / 2, spacing, spacing, spacing / 2);
                    } else {
                        outRect.set(spacing / 2, 0, spacing, spacing / 2);
                    }
                } else if (childLayoutPosition >= pos - spanCount) {
                    if (spacingAtBottom) {
                        outRect.set(spacing / 2, spacing / 2, spacing, spacing);
                    } else {
                        outRect.set(spacing / 2, spacing / 2, spacing, 0);
                    }
                } else {
                    outRect.set(spacing / 2, spacing / 2, spacing, spacing / 2);
                }
            } else {
                // Middle columns take half spacing on both sides.
                if (childLayoutPosition < spanCount) {
                    if (spacingAtTop) {
                        outRect.set(spacing / 2, spacing, spacing / 2, spacing / 2);
                    } else {
                        outRect.set(spacing / 2, 0, spacing / 2, spacing / 2);
                    }
                } else if (childLayoutPosition >= pos - spanCount) {
                    if (spacingAtBottom) {
                        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing);
                    } else {
                        outRect.set(spacing / 2, spacing / 2, spacing / 2, 0);
                    }
                } else {
                    outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
                }
            }
        }
    }
}
