/*
 * Adds spacing around grid items: each item gets the full spacing at the bottom and on both sides,
 * and with more than one span the inner sides are halved by column. The first and the last item
 * can instead be left with no offset at all.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public boolean includeEdge;
    public int spacing;
    public int spanCount;

    public boolean skipFirst;
    public boolean skipLast;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean skipFirst) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.skipFirst = skipFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if ((this.skipFirst) && (position == 0)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        if ((this.skipLast) && (position == itemCount - 1)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Top spacing goes only on the first row, taken as adapter positions below spanCount, and
        // not when the first item is skipped.
        if ((position < this.spanCount) && (this.includeEdge) && (!this.skipFirst)) {
            outRect.top = this.spacing;
        }
        outRect.left = this.spacing;
        outRect.right = this.spacing;
        // Example with spanCount 3 and spacing 10: span 0 gets left 10 and right 5, span 1 gets 5
        // and 5, span 2 gets 5 and 10.
        if (this.spanCount != 1) {
            int count = this.spanCount;
            int spanIndex;
            // The view's layout params must come from a StaggeredGridLayoutManager or
            // GridLayoutManager, or the cast fails.
            if ((parent.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
                spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            } else {
                spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            }
            int remaining = count - spanIndex;
            if (remaining == count) {
                outRect.right = (this.spacing / 2);
            } else if (remaining == 1) {
                outRect.left = (this.spacing / 2);
            } else {
                outRect.left = (this.spacing / 2);
                outRect.right = (this.spacing / 2);
            }
        }
        outRect.bottom = this.spacing;
    }
}
